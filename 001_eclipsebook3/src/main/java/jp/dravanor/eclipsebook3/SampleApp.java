/*
 * Shows a window with two dice images and a few practice AWT controls, all placed by absolute
 * bounds on a null layout. The click! button starts a java.util.Timer whose task calls repaint
 * every 50 ms while the shared counter cnt counts down from 20. Each paint draws two random faces
 * and, only when it sees cnt equal to 1, adds both faces to DemeCnt and writes the tallies into
 * l1. When cnt reaches 0 the task cancels the timer and clears t, which lets the button start
 * another roll. The other listeners also write their results into l1.
 */
package jp.dravanor.eclipsebook3;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.ImageProducer;
import java.net.URL;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

//  サイコロを表示するフレームのクラスです。
public class SampleApp extends Frame {
	
	private static final long serialVersionUID = 1L;
	Button b1, b2;						//  ButtonクラスのインスタンスＢ1Ｂ2
	Button b3;							//  リスト削除用ボタン
	Label l1 ,lblSign;							//  Labelクラスのインスタンス
	Checkbox cb1 , cb2 , cb3;			//  チェックボックスのインスタンス
	CheckboxGroup cg1;					//  チェックボックスグループ
	TextField t1 , t2;					//  テキストフィールドのインスタンス
	Choice c1;							//  選択リストのインスタンス
	List lt1;							//  リストのインスタンス
	Image im = null,im2 = null;			//  画像用イメージのインスタンス					
	Image imarray[]=new Image[6];		//  イメージのサイコロの絵
	URL urlarray[]=new URL[6];			//  サイコロの絵のURL
	Graphics g2 = null;
	Panel p1;							//  パネルのインスタンス
	/**
	 * Non-null only while a roll is running; the click! listener checks it and the timer task
	 * clears it.
	 */
	Timer t;							//  タイマークラスのインスタンス
	Boolean runflg = false;
	/**
	 * Set to 20 by the click! listener, decremented by the timer task, and read by paint to decide
	 * when to tally.
	 */
	Integer cnt = 0;					//  タイマー用カウンタ
	/**
	 * Index 0 to 5 holds the count for faces 1 to 6; the counts only grow and are never reset
	 * while the window is open.
	 */
	Integer[] DemeCnt = {0,0,0,0,0,0};	//  回数を計測する配列
	
	//  コンストラクタ
	public SampleApp() {
		// ウィンドウが選択された時の処理のために
		// アダプタを登録します
		addWindowListener(new MyWindowAdapter());
		//  マウスをクリックした時のイベント
		addMouseListener(new MyMouseAdapter());
		//  ウィンドウのタイトルを指定
		setTitle("サイコロ");
		//  ウィンドウのサイズを指定
		setSize(460,270);
		//  現在のパソコンの画面サイズを調べる
        Rectangle screen = getGraphicsConfiguration().getBounds();
        //  ウィンドウを画面の中央に移動する
        setLocation(
            screen.x + screen.width/2  - getSize().width/2,
            screen.y + screen.height/2 - getSize().height/2);
		
		//  ベースとなるレイアウトなし状態を作成
		setLayout(null);
		//  レイアウトの背景色を変更
		setBackground(Color.ORANGE);
		
		//  サインラベルの作成
		lblSign=new Label("Made by J.Doe");
		lblSign.setFont(new Font("Monospaced",Font.PLAIN,10) );
		lblSign.setBounds(new Rectangle(25,115,150,12));
		add(lblSign);
		
		//  ボタンの追加
		b1=new Button("click!");
		b1.setBounds(new Rectangle(30,80,72,30));
		//  ボタンのアクションイベント
		b1.addActionListener(new MyButtonActionAdapter());
		add(b1);
		
		//  ラベルを作成
		l1=new Label("出目ごとの出現回数　");
		l1.setBounds(new Rectangle(10,130,1000,30));
		// Every listener writes into this one label, so each event overwrites the previous
		// message.
		add(l1);
		
		//  テキストフィールドを作成
		t1=new TextField();
		t1.setBounds(new Rectangle(10,165,100,25));
		// Both fields get their own instances of the same key and focus listener classes.
		t1.addKeyListener(new MyKeyAdapter());
		t1.addFocusListener(new MyFocusAdapter());
		add(t1);
		t2=new TextField();
		t2.setBounds(new Rectangle(120,165,100,25));
		t2.addKeyListener(new MyKeyAdapter());
		t2.addFocusListener(new MyFocusAdapter());
		add(t2);
		
		//  税抜き価格ボタンの追加
		b2=new Button("税抜き");
		b2.setBounds(new Rectangle(230,165,72,25));
		b2.addActionListener(new MyButtonActionAdapter2());
		add(b2);
		
		//  リストを作成
		lt1=new List();
		lt1.add("りんご");
		lt1.add("みかん");
		lt1.add("ぶどう");
		lt1.setBounds(new Rectangle(10,195,100,60));
		lt1.addItemListener(new MyItemAdapter());
		add(lt1);
		
		//  削除ボタンの追加
		b3=new Button("削除");
		b3.setBounds(new Rectangle(120,195,72,25));
		b3.addActionListener(new MyButtonActionAdapter3());
		add(b3);
		
		//  サイコロのイメージを読み込む
		//  サイコロのURLを作成する
		for (int i=0;i<6;i++) {
			String str = new String("/jp/dravanor/eclipsebook3/810");
			// For example, i = 0 gives "/jp/dravanor/eclipsebook3/8101.gif"; the faces map to files
			// 8101 to 8106.
			str = str + Integer.toString(i+1) + ".gif";
			// The leading slash makes the path resolve from the classpath root; a missing file
			// yields null here, which makes the loading loop below throw.
			urlarray[i] = getClass().getResource(str);
		}
		//  サイコロのイメージをURLを使って読み込む
		try {
			// Any failure stops the loop, leaving the remaining images null.
			for (int i=0;i<6;i++) {
				// The content of a GIF resource is cast to ImageProducer so createImage can build
				// the face image from it.
				imarray[i]=createImage((ImageProducer)urlarray[i].getContent());
			}
		} catch (Exception e) {
			// The stack trace is only printed, so the window still opens with whichever images
			// loaded before the failure.
			e.printStackTrace();
		}	

		
		// 画面表示
		setVisible(true);
	}
//	描画処理
	@Override
	public void paint(Graphics g) {
		//  ランダムデータの取得
		Random rnd = new Random();
		//  サイコロの目を決める
		Integer deme = rnd.nextInt(6);
		//  サイコロの目を表示
		g.drawImage(imarray[deme],30,40,this);
		// Only a paint that runs while cnt is exactly 1 adds to the tallies; repaints from earlier
		// ticks or window exposure only redraw.
		if(cnt == 1) {
			DemeCnt[deme] += 1;
		}
		// The second die draws again from the same Random, so the two faces are independent and
		// may match.
		deme = rnd.nextInt(6);
		//  サイコロの目を表示
		g.drawImage(imarray[deme],70,40,this);
		if(cnt == 1) {
			DemeCnt[deme] += 1;	
		}
		
		if(cnt == 1) {
			//  出現回数を作成する
			String str = new String("出目ごとの出現回数");
			for (int i=0;i<6;i++) {
				str += "　"+Integer.toString(i+1) + "：" + Integer.toString(DemeCnt[i]);
			}
			//  ラベルを表示する
			l1.setText(str);
		}
	}
	
	//  メインルーチン
	public static void main(String args[]) {
		//  SampleAppオブジェクトを作成する。
		new SampleApp();
	}
	
	//  ウィンドウが閉じた時の動作を受け取るリスナとアダプタ
	class MyWindowAdapter extends WindowAdapter {
		//  ウィンドウを閉じる処理
		//  （引数：WindowEvent型）
		@Override
		public void windowClosing(WindowEvent Ev) {
			// プログラムの終了
			System.exit(0);
		}
	}
	
	//  マウスがクリックされた時のリスナとアダプタ
	class MyMouseAdapter extends MouseAdapter {
		//  マウスクリック時に呼び出されるメソッド
		//  （引数：MouseEvent型）
		@Override
		public void mouseClicked(MouseEvent Ev) {
		}
	}
	
	//  キーをタイプした時のリスナとアダプタ
	class MyKeyAdapter extends KeyAdapter {
		//  キータイプ時に呼び出されるメソッド
		//  （引数：KeyEvent型）
		@Override
		public void keyTyped(KeyEvent Ev) {
			//  押されたキーを取り出す
			char c = Ev.getKeyChar();
				
			TextField tfSrc = (TextField)Ev.getSource();
			String s = tfSrc.getName();
			
			// Shows the typed character in quotes, a tab, then the source field's component name.
			l1.setText("\"" + c + "\"\t" + s);
		}
	}
	
	//  テキストフィールドにフォーカスを得た時のリスナとアダプタ
	class MyFocusAdapter extends FocusAdapter {
		//  フォーカスを得た時
		@Override
		public void focusGained(FocusEvent Ev) {
			try {
				String s1="";
				String s2="";
				TextField tfSrc;
				tfSrc= (TextField)Ev.getSource();
			
				TextField tfOpposite=null;
				// A non-TextField opposite component makes the cast fail and the label stays unchanged;
				// a null one leaves s2 empty.
				tfOpposite = (TextField)Ev.getOppositeComponent();

				if(tfSrc!=null)s1=tfSrc.getName();	
				if(tfOpposite!=null)s2=tfOpposite.getName();	
				
				// The focused field's name comes first and the field that lost focus comes after
				// the arrow.
				l1.setText(s1 + " ← " +s2);
			}
			catch(Exception ex){
			}
		}
	}
	
	//  ボタンをクリックした時のリスナとアダプタ
	class MyButtonActionAdapter implements ActionListener {
		//  ボタンクリック時に呼ばれるメソッド
		//  （引数：ActionEvent型）
		@Override
		public void actionPerformed(ActionEvent ev) {
			// No timer means no roll is running; clicks are ignored until the last roll's timer is
			// cancelled, so a second timer never starts.
			if(t == null) {
				// Twenty ticks at 50 ms give about one second of rolling; the 21st tick stops the
				// timer.
				cnt = 20;
				
				//  タイマラベルの作成
				t = new Timer();
				//  タイマーの開始
				t.schedule(new TimerLabelTask(),0,50);
				
			}
		}
	}
	//  ボタンをクリックした時のリスナとアダプタ２
	class MyButtonActionAdapter2 implements ActionListener {
		//  ボタンクリック時に呼ばれるメソッド
		//  （引数：ActionEvent型）
		@Override
		public void actionPerformed(ActionEvent ev) {
			//  テキストフィールドの文字列を取り出す。
			String str = t1.getText();
			
			//  文字列を整数型に変換する代入する。
			try {
				int i=Integer.parseInt(str);
				// The cast truncates, so 105 gives 100 and 100 gives 95 (100 / 1.05 = 95.24).
				i=(int)(i/1.05);
				l1.setText(Integer.toString(i));
			}
			catch (NumberFormatException e) {
				// Empty or non-numeric input, such as "12a", clears the label instead of showing a
				// result.
				l1.setText("");
			}
		}
	}

	//  ボタンをクリックした時のリスナとアダプタ３
	class MyButtonActionAdapter3 implements ActionListener {
		//  ボタンクリック時に呼ばれるメソッド
		//  （引数：ActionEvent型）
		@Override
		public void actionPerformed(ActionEvent ev) {
			//  リストの選択位置を取得し、アイテムを削除する。
			lt1.remove(lt1.getSelectedIndex());
		}
	}
	//  アイテムを選択したときのリスナとアダプタ
	class MyItemAdapter implements ItemListener {
		//  アイテム選択時に呼ばれるメソッド
		//  （引数：ItemEvent型）
		@Override
		public void itemStateChanged(ItemEvent ev) {
			//  リストの選択位置を取得してラベルに表示。
			int n = lt1.getSelectedIndex();
			// Shows the zero-based index, e.g. 0 when the first item is selected.
			l1.setText(Integer.toString(n));
		}
	}
	/**
	 * Runs on the Timer's own thread, not the AWT event thread, and shares cnt and t with the
	 * click! listener and paint.
	 */
	class TimerLabelTask extends TimerTask {
		//  スレッド実行
		@Override
		public void run() {
			//  カウンタが0より大きい時
			if (cnt > 0) {
				// repaint only requests a paint, so paint runs later on the event thread and may
				// already see the decremented cnt.
				repaint();
				//  カウンタ－１
				cnt--;
			} else {	//  カウンタが0の時
				t.cancel();
				// Clearing t reopens the guard in MyButtonActionAdapter, so the next click starts
				// a new roll.
				t = null;
			}
		}
	}
	
}
