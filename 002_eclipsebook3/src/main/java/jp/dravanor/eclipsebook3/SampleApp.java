/*
 * Runs a five-card draw poker game in an AWT window, with a coin balance that is kept in a data
 * file between runs. The constructor loads the balance, builds a 52-card deck and five card labels
 * with hold checkboxes, and wires the play button so each press starts run on a new thread. run
 * alternates by intPhase: phase 1 takes a coin, shuffles and deals five cards, and phase 2 redraws
 * each card whose hold box is unchecked. YakuHantei then scores the hand shown on the labels and
 * adds the payout. The balance is saved after the coin is taken and again after scoring.
 */
package jp.dravanor.eclipsebook3;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.ImageProducer;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Random;
import java.util.Timer;

public class SampleApp extends Frame implements Runnable {

	private static final long serialVersionUID = 1L;
	Button b0 , b1, b2 ;
	Label  lblSign , lblCoinTag, lblCoins , lblMsg ;
	TextArea taYaku ;
	CardLabel[] lblCard ;
	Card[] cards ;
	/**
	 * Position in cards of the next card to deal; reset to 0 on each new hand, so one round uses
	 * positions 0 up to at most 9 of the shuffled deck.
	 */
	Integer cardCnt = 0;
	Checkbox[] chkHold ;
	/**
	 * Lets card clicks toggle hold boxes; true only from the end of dealing in phase 1 until phase
	 * 2 begins.
	 */
	boolean blnChkHoldEnabled = false ;
	Image im = null ;
	Panel pnlYaku ;
	Label[] lblYaku = new Label[10] ;
	Timer t ;
	Boolean runflg = false ;
    Integer cnt = 0;
    Integer[] DemeCnt = {0,0,0,0,0,0};
    Image[] suitimarray = new Image[5] ;
    URL[] suiturlarray = new URL[5] ;
	/**
	 * The starting value is replaced by load, which runs first in the constructor.
	 */
	Integer Coins = 5 ;
	
	/**
	 * 1 means the next button press deals a new hand, 2 means it redraws unheld cards; run flips
	 * it at the end of each phase.
	 */
	Integer intPhase = 1;
	
	public SampleApp() { //コンストラクタ

	  // データロード
	  load() ;

	  //終了処理の為のリスナ登録
	  addWindowListener( new MyWindowAdapter() );
      addMouseListener(new MyMouseAdapter());
	  
      //タイトルをセット
	  setTitle("ポーカー");

	  // フレーム表示位置の設定
      setSize(600,430);
      // Centers the 600x430 frame on its screen, e.g. on a 1920x1080 screen at origin: x = 960 -
      // 300 = 660, y = 540 - 215 = 325.
      Rectangle screen = getGraphicsConfiguration().getBounds();
      setLocation(screen.x  + screen.width / 2  - getSize().width / 2,
                  screen.y + screen.height / 2 - getSize().height / 2);

      // レイアウトマネージャーを使用しない
      setLayout(null);
      setBackground(Color.ORANGE);
      
      // 署名表示
      lblSign = new Label("Made by J.Sample");
      lblSign.setFont(new Font("Monospaced",Font.PLAIN,12));
      lblSign.setBounds(new Rectangle(480,395,150,20));
      add(lblSign);
      
      // 配点表
      pnlYaku = new Panel(new GridLayout(6,1));
      pnlYaku.setBackground(Color.YELLOW) ;
      pnlYaku.setBounds(new Rectangle(30,35,550,100));
      // Only the first six of the ten lblYaku slots are created, one per row of the 6x1 grid.
      for( int i = 0 ; i < 6 ; i ++ ){
         lblYaku[i] = new Label() ;
         lblYaku[i].setFont(new Font("Monospaced",Font.PLAIN,12));
         pnlYaku.add(lblYaku[i]) ;
      }
      lblYaku[0].setText("         \uff1c\uff1c\u914d\u70b9\u8868\uff1e\uff1e") ;
      lblYaku[1].setText("\u3000\u3000\u30ed\u30a4\u30e4\u30eb\u30b9\u30c8\u30ec\u30fc\u30c8\u30d5\u30e9\u30c3\u30b7\u30e5\u3000250\u3000\u3000   \u30b9\u30c8\u30ec\u30fc\u30c8                4") ;
      lblYaku[2].setText("\u3000\u3000\u30b9\u30c8\u30ec\u30fc\u30c8\u30d5\u30e9\u30c3\u30b7\u30e5\u3000\u3000\u3000\u3000\u3000 50\u3000\u3000   \u30b9\u30ea\u30fc\u30ab\u30fc\u30c9              3") ;
      lblYaku[3].setText("\u3000\u3000\u30d5\u30a9\u30fc\u30ab\u30fc\u30c9                   25\u3000\u3000   \u30c4\u30fc\u30da\u30a2                  2") ;
      lblYaku[4].setText("\u3000\u3000\u30d5\u30eb\u30cf\u30a6\u30b9                      9\u3000\u3000   \u30ef\u30f3\u30da\u30a2\uff08\uff2a\uff41\uff43\uff4b\u4ee5\u4e0a\uff09  1") ;
      lblYaku[5].setText("\u3000\u3000\u30d5\u30e9\u30c3\u30b7\u30e5                      6") ;
      add(pnlYaku);

      // 取得コイン表示
      lblMsg = new Label("１プレイにつき、コイン１枚を消費します。");
      lblMsg.setAlignment(Label.CENTER) ;
      lblMsg.setBackground(Color.white);
      lblMsg.setBounds(new Rectangle(30,150,400,30));
      add(lblMsg);
      lblCoinTag = new Label("コイン");
      lblCoinTag.setAlignment(Label.RIGHT) ;
      lblCoinTag.setBounds(new Rectangle(435,150,50,30));
      add(lblCoinTag);
      lblCoins = new Label(Integer.toString(Coins));
      lblCoins.setAlignment(Label.RIGHT) ;
      lblCoins.setBackground(Color.WHITE);
      lblCoins.setBounds(new Rectangle(490,150,80,30));
      lblCoins.setFont(new Font("Monospaced",Font.BOLD,20));
      add(lblCoins);

      //カード準備
      cards = new Card[52] ;
      // Index i maps to suit i / 13 + 1 (1..4) and number i % 13 + 1 (1..13); for example i = 25
      // gives suit 2, number 13.
      for( int i = 0 ; i < 52 ; i ++ ){
    	 cards[i] = new Card() ;
    	 cards[i].setSuit(i / 13 + 1) ;
    	 cards[i].setNumber(i % 13 + 1) ;
      }
      
	  //カード表示
	  lblCard = new CardLabel[5] ;
	  chkHold = new Checkbox[5] ;
	  for( int i = 0 ; i < 5 ; i ++ ){
	     lblCard[i] = new CardLabel(0,0) ;
	     // Cards sit 110 px apart: x = 30, 140, 250, 360, 470, each 100x150 at y = 200.
	     lblCard[i].setBounds(new Rectangle(30 + 110 * i,200,100,150));
	     lblCard[i].setAlignment(Label.CENTER) ;
	     lblCard[i].addMouseListener(new MyMouseAdapter()) ;
	     lblCard[i].setIndex(i) ;
	     add(lblCard[i]);
	     chkHold[i] = new Checkbox("ホールド") ;
	     Rectangle rct = lblCard[i].getBounds() ;
	     // Each hold box sits 20 px right of its card's left edge and 5 px below it (y = 355).
	     chkHold[i].setBounds(new Rectangle(rct.x + 20,rct.y + rct.height + 5,rct.width,20)) ;
	     chkHold[i].setEnabled(false) ;
	     add(chkHold[i]) ;
	  }
      
      //スーツの画像をロード
      for( int i = 0 ; i < 5 ; i ++ ){
    	 String str = "/jp/dravanor/eclipsebook3/suit" + Integer.toString(i+1) + ".gif" ;
    	 // getResource looks the image up on the classpath and returns null if it is absent, in
    	 // which case the getContent call below throws and is caught.
    	 suiturlarray[i] = this.getClass().getResource(str) ;
      }
      try{
   	     for( int i = 0 ; i < 5 ; i ++ ){
   	        // One failed load skips all later images.
   	        suitimarray[i] = createImage( (ImageProducer)suiturlarray[i].getContent() ) ;
   	     }
      } catch(Exception e) {
    	 e.printStackTrace() ;
      }

      //ボタン配置
      b1 = new Button("プレイ！（コイン１枚）") ;
      // The button lines up with the second card: x = 140, y = 200 + 150 + 30 = 380, width 300,
      // spanning cards 1 to 3.
      Rectangle rct = lblCard[1].getBounds() ;
      b1.setBounds(new Rectangle(rct.x ,
                                 rct.y + rct.height + 30,
                                 rct.width * 3 ,30)) ;
      b1.addActionListener(new MyButtonActionAdapter()) ;
      add(b1);
 
      //表示
      setVisible(true);

	}
	
    // エントリーポイント
	public static void main(String[] args) {
	     new SampleApp();
    }

	//スレッドメソッド（スーツマークを画面にドンドン追加してく。）
    public void run(){
    	// The button stays disabled for the whole phase, including the half-second pauses, so no
    	// press can start a second run meanwhile.
    	b1.setEnabled(false) ;
    	lblMsg.setBackground(Color.white) ;
    	lblMsg.setText("") ;
    	//위상 1은 카드를 나누기 위한 단계
        switch( intPhase ){
          case 1:
        	  // With no coins left the phase stays 1 and nothing is dealt.
        	  if(Coins<1){
        		lblMsg.setText("コインがありません。") ;
        		lblMsg.setBackground(Color.RED) ;
        		return ;
        	  }
        	
        	// The coin is deducted and saved before dealing, so the charge persists even if the
        	// window is closed mid-hand.
        	Coins = Coins - 1 ;
        	lblCoins.setText(Integer.toString(Coins)) ;
        	  
        	save() ;

        	//シャッフル
        	Random rnd = new Random() ;
        	// Swaps each position with a random position anywhere in the deck, so the top five
        	// cards differ each round.
        	for( int i = 0 ; i < 52 ; i ++ ){
        	   Integer wkInt = rnd.nextInt(52) ;
        	   Card wkCard = cards[wkInt] ; //ランダムに座っているカードを
        	   cards[wkInt] = cards[i] ;  	//現在のカードと並び替え
        	   cards[i] = wkCard ;
        	}
        	
        	//カードカウンタセット
        	cardCnt = 0 ;
        	
        	//フラグ制御
        	blnChkHoldEnabled = false ;
        	for( int i = 0 ; i < 5 ; i ++ ){
        		 lblCard[i].clear() ;
        		 chkHold[i].setState(false) ;
        		 chkHold[i].setEnabled(false) ;
        	}
        	
            // カード表表示クリア
        	for( int i = 0 ; i < 5 ; i ++ ){
        		 lblCard[i].clear() ;
        	}
        	// The pause lets the cleared green labels show before the new cards appear one by one.
        	try{Thread.sleep(500);} catch (InterruptedException e) { e.printStackTrace() ;}
            
        	//カード表示
            for( int j = 0; j < 5 ; j ++ ){
      		   // Deals positions 0 to 4 of the shuffled deck, leaving cardCnt at 5 for the redraw.
      		   lblCard[j].dispCard( cards[cardCnt].getSuit() ,
		                            cards[cardCnt].getNumber() ) ;
      		   try{ Thread.sleep(500) ; } catch (InterruptedException e) { e.printStackTrace() ;}
      		   cardCnt ++ ;
	        }

            //홀드 체크박스 제어
    		blnChkHoldEnabled = true ;
    		for( int i = 0 ; i < 5 ; i ++ ){
    	   		 chkHold[i].setEnabled(true) ;
    	    }
    		lblMsg.setText("残す札をチェックし、「カードを交換」を押して下さい。") ;
        	intPhase = 2 ;
        	b1.setLabel("カードを交換") ;
        	break ;
          case 2:
        	//홀드 체크박스 제어
  		    blnChkHoldEnabled = false ;
  		    // Hold boxes are locked first so a click during the redraw cannot change which cards
  		    // get replaced.
  		    for( int i = 0 ; i < 5 ; i ++ ){
  	   		  chkHold[i].setEnabled(false) ;
  	   		}

        	
        	for( int i = 0 ; i < 5 ; i ++ ){
 	           // Only unheld labels are cleared; held labels keep their suit and number, which
 	           // YakuHantei later reads.
 	           if(!chkHold[i].getState()){
 	  		     lblCard[i].clear() ;
 	           }
        	}
        	try{ Thread.sleep(500) ; }catch (InterruptedException e) {e.printStackTrace() ;}
            
        	for( int i = 0 ; i < 5 ; i ++ ){
        		if(!chkHold[i].getState()){
        		  // Replacements continue from cardCnt, e.g. holding two cards takes positions 5,
        		  // 6 and 7.
        		  lblCard[i].dispCard( cards[cardCnt].getSuit() ,
        				                cards[cardCnt].getNumber() ) ;
        		  try{ Thread.sleep(500) ; }catch (InterruptedException e) {e.printStackTrace() ;}
        		  cardCnt ++ ;
        		}
        	}
        	
            //配点判定
        	YakuHantei() ;
        	save() ;

        	intPhase = 1 ;
        	b1.setLabel("もう１回　プレイ！（コイン１枚）") ;
        	break ;
        }
        // Runs only when a phase completes; the early return for an empty balance skips it.
        b1.setEnabled(true) ;
        b1.requestFocus() ;
    }

    //スレッド起動
    private void callRun(){
    	// Each press runs run on a new thread so the window keeps repainting during the pauses.
    	// The button is disabled here on the event thread, so a quick second press starts no second
    	// thread.
    	if(!b1.isEnabled()){
    		// Ignores presses while a run is already active, since run is only re-enabled at the
    		// end of a phase.
    		return ;
    	}
    	b1.setEnabled(false) ;
    	new Thread(this).start();
    }

    // ボタンアクション
    class MyButtonActionAdapter implements ActionListener {
    	public void actionPerformed(ActionEvent ev) {
    		callRun() ;
        }
     }
    
    // キー入力
    class MyKeyAdapter extends KeyAdapter {
      public void keyTyped(KeyEvent Ev)
      {
      }
    }

    // フォーカスゲット
    class MyFocusAdapter extends FocusAdapter {
      public void focusGained(FocusEvent Ev)
      {
      }
    }

    // ウィンドウクローズアダプタ
    class MyWindowAdapter extends WindowAdapter {
      public void windowClosing(WindowEvent Ev) {
        System.exit(0);
      }
    }

    // カードクリックアダプタ
    class MyMouseAdapter extends MouseAdapter {
    	public void mouseClicked(MouseEvent Ev){
    		//제 1 스텝이면 check 무효.
    		if(!blnChkHoldEnabled){
    			return ;
    		}
    		// フレーム自体のクリックは無視
    		if(!(Ev.getSource() instanceof CardLabel)){
    			return ;
    		}
    		
    		// A label's index equals its position in lblCard, so it selects the matching hold box;
    		// clicking a card toggles that box.
    		CardLabel clSrc = (CardLabel) Ev.getSource() ;
    		Integer intIndex = clSrc.getIndex() ;
    		if( chkHold[intIndex].getState()){
    		    chkHold[intIndex].setState(false) ;
    		}else{
                chkHold[intIndex].setState(true) ;
    		}
    	}
      	
    }
    
    //Card Label 클래스
    class CardLabel extends Label{
    	/**
    	 * Set once in the constructor loop to the label's slot 0..4.
    	 */
    	Integer index ;
    	public Integer getIndex() {
			return index;
		}

		public void setIndex(Integer index) {
			this.index = index;
		}

		Integer Suit  ;
    	public Integer getSuit() {
			return Suit;
		}

		public void setSuit(Integer suit) {
			Suit = suit;
		}

		public Integer getNumber() {
			return Number;
		}

		public void setNumber(Integer number) {
			Number = number;
		}

		Integer Number ;
    	public CardLabel(int suit , int number ){

    		clear() ;
    		
 	    }
    	/**
    	 * Suit 0 marks an empty slot: paint then draws no suit image and YakuHantei must not run
    	 * on it.
    	 */
    	public void clear(){
    		Suit = 0 ;
    		Number = 0 ;
    		repaint() ;
    		setBackground(Color.GREEN) ;
    		setText("") ;
    	}
    	
    	//그리기
		public void paint(Graphics g) {
		 	//マーク
			if(Suit > 0 ){
   	           // Suit 1..4 picks image 0..3; the image is drawn at the label's top-left, below the
   	           // label's own number text.
   	           g.drawImage(suitimarray[Suit-1], 0, 10, this);
			}
		}
	    public void dispCard(int inSuit , int inNumber ){
	    	Suit = inSuit ;
	    	Number = inNumber ;
	    	setBackground(Color.WHITE) ;
	    	repaint() ;
	    	// Suits 1 and 4 use black text, suits 2 and 3 red; any other suit keeps the previous
	    	// color.
	    	switch(Suit){
	    	case 1:
	    	case 4:
	    		this.setForeground(Color.BLACK) ;
	    		break ;
	    	case 2:
	    	case 3:
	    		this.setForeground(Color.RED) ;
	    		break;
	    	}
	    	
	    	String strNum ;
	        // 1 shows as A and 11..13 as J, Q, K; 2..10 show as digits.
	        switch( Number ) {
	           case 1 :
	              strNum = "A" ;
	              break ;
	           case 11:
	              strNum = "J" ;
	              break ;
	           case 12:
		          strNum = "Q" ;
		          break ;
	           case 13:
		          strNum = "K" ;
		          break ;
	           default:
		          strNum = Integer.toString(Number) ;
		          break ;
	        }
	    	
	    	this.setFont(new Font("Serif",Font.BOLD,30));
	    	this.setText(strNum) ;
	    	
	    }
    }//end of class CardLabel
    
    //Card 클래스
    class Card{
    	Integer Suit = 0; 
    	Integer Number = 0 ;
    	public Integer getSuit() {
			return Suit;
		}
		public void setSuit(Integer suit) {
			Suit = suit;
		}
		public Integer getNumber() {
			return Number;
		}
		public void setNumber(Integer number) {
			Number = number;
		}
    }//end of Class Card
    
    //配点判定ルーチン
    private Integer YakuHantei(){
       // Builds suit and number counts for the five labels, sets flags from them, then picks the
       // highest matching hand in a fixed order and pays 250, 50, 25, 9, 6, 4, 3, 2, 1 or 0 coins.
       Integer intYakuHantei = 0 ;
       String strYakuName = "" ;
       boolean blnFlush = false ;
       boolean blnRoyal = false ;
       boolean blnStraight = false ;
       boolean bln4ofaKind = false;
       boolean bln3ofaKind = false ;
       boolean blnJackOrBetter = false ;
       Integer intPairCnt = 0 ; 
       Integer intStraightCnt = 0 ;
       Integer[] intSuitCnt = { 0,0,0,0 } ; 
       Integer[] intNumberCnt = { 0,0,0,0,0,0,0,0,0,0,0,0,0 } ;
       for(int i = 0 ; i < 5 ; i ++ ){
    	   // Every label must hold a card here; an empty slot (suit 0) would give index -1.
    	   int intSuitIndex = lblCard[i].getSuit() - 1 ; 
           intSuitCnt[intSuitIndex] = intSuitCnt[intSuitIndex] + 1 ;
    	   int intNumberIndex = lblCard[i].getNumber() - 1 ;
           intNumberCnt[intNumberIndex] = intNumberCnt[intNumberIndex] + 1 ;
       }
       
       if(intSuitCnt[0]==5||intSuitCnt[1]==5||intSuitCnt[2]==5||intSuitCnt[3]==5){
    	   blnFlush = true ;
       }
       
       // Catches 10-J-Q-K-A, where the ace is index 0, apart from the run counter below, which
       // only sees consecutive indices.
       if(intNumberCnt[0]==1&&intNumberCnt[9] ==1&&intNumberCnt[10]==1&&intNumberCnt[11]==1&&intNumberCnt[12]==1){
           blnRoyal = true ;   
           blnStraight = true ;   
       }
       
       // Counts runs of consecutive single ranks; any rank with 0, 2, 3 or 4 cards resets the run.
       // For 5-6-7-8-9 indices 4..8 are each 1, so the count reaches 5.
       for( int i = 0 ; i < 13 ; i ++ ){
    	  switch(intNumberCnt[i]){
    	     case 1:
    		    intStraightCnt = intStraightCnt + 1 ;
    		    if(intStraightCnt==5){
    		    	blnStraight = true ;
    		    }
    		    break ;
    	     case 2:
    	    	intStraightCnt = 0 ;
      		    intPairCnt = intPairCnt + 1 ;
      		    //ジャックオアベター判定（A, J, Q, K のペア）
      		    if( i == 0 || i == 10 || i == 11 || i == 12 ){
      		    	blnJackOrBetter = true ;
      		    }
    		    break ;
    	     case 3:
    	    	intStraightCnt = 0 ;
     		    bln3ofaKind = true ;
    	    	break ;
    	     case 4:
    	    	intStraightCnt = 0 ;
      		    bln4ofaKind = true ;
       		    break ;
    	     default:
    	    	intStraightCnt = 0 ;
    	    	break ;
      	  }
       }
       
       // Checks go from highest payout to lowest, so a hand that matches several takes only the
       // first.
       if(blnRoyal&&blnStraight&&blnFlush){
    	   strYakuName = "ロイヤルストレートフラッシュ" ;
    	   intYakuHantei = 250 ;
       }else if(blnStraight&&blnFlush){
    	   strYakuName = "ストレートフラッシュ" ;
    	   intYakuHantei = 50 ;
       }else if(bln4ofaKind){
    	   strYakuName = "フォーカード" ;
    	   intYakuHantei = 25 ;
       }else if(bln3ofaKind&&(intPairCnt==1)){
    	   strYakuName = "フルハウス" ;
    	   intYakuHantei = 9 ;
       }else if(blnFlush){
    	   strYakuName = "フラッシュ" ;
    	   intYakuHantei = 6 ;
       }else if(blnStraight){
    	   strYakuName = "ストレート" ;
    	   intYakuHantei = 4 ;
       }else if(bln3ofaKind){
    	   strYakuName = "スリーカード" ;
    	   intYakuHantei = 3 ;
       }else if(intPairCnt == 2){
    	   strYakuName = "ツーペア" ;
    	   intYakuHantei = 2 ;
       }else if(blnJackOrBetter){
    	   strYakuName = "\u30ef\u30f3\u30da\u30a2\uff08\uff2a\uff41\uff43\uff4b\u4ee5\u4e0a\uff09" ;
    	   intYakuHantei = 1 ;
       }else{
    	   strYakuName = "残念！" ;
    	   intYakuHantei = 0 ;
       }
       
       //코인 가산
       Coins = Coins + intYakuHantei ;
       lblCoins.setText(Integer.toString(Coins)) ;
       
       //Label 셋팅
       if(intYakuHantei > 0 ){
    	   strYakuName += "　コイン " + Integer.toString(intYakuHantei) + " 枚獲得！" ;
    	   lblMsg.setBackground(Color.MAGENTA) ;
       }
       lblMsg.setText(strYakuName) ;
       return intYakuHantei ;
       
    }
    
    
    //데이터 로드
    private void load(){
        FileInputStream is = null ;
        BufferedInputStream bis = null ;
        DataInputStream dis = null ;
		try{
		   is = new FileInputStream("poker.dat") ;
		   bis = new BufferedInputStream(is);
		   dis = new DataInputStream(bis);
		   Coins = dis.readInt() ;
		   if(Coins ==0 ){
			   Coins = 5 ;
		   }
		} catch (Exception e ){
           e.printStackTrace() ;
           Coins = 5 ;
		} finally {
		   try{
		      // If the file cannot be opened, bis is still null and this close fails inside its
		      // own catch.
		      bis.close() ;
		   } catch (Exception e){
			   e.printStackTrace() ;
		   }
		}
    }
    
    //데이터 저장
    private void save(){
        FileOutputStream os = null ;
        BufferedOutputStream bos = null ;
        DataOutputStream dos = null ;
		try{
		   os = new FileOutputStream("poker.dat") ;
		   bos = new BufferedOutputStream(os);
		   dos = new DataOutputStream(bos);
		   // Flushing pushes the buffered bytes to the file before the stream is closed below.
		   dos.writeInt(Coins) ;
		   dos.flush() ;
		} catch (Exception e ){
           e.printStackTrace() ;
		} finally {
		   try{
			  dos.close() ;
		    } catch (Exception e){
			   e.printStackTrace() ;
		    }
		}
    }

}
