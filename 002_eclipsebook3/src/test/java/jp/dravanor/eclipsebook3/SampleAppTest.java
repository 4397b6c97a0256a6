/*
 * Tests the poker frame by setting its phase, cards and hold boxes directly and calling run() on
 * the test thread, then checking coins, labels, the message and poker.dat. Deleting poker.dat
 * before each frame is built makes every test start from 5 coins, and saved coins are read back as
 * the file's first int.
 */
package jp.dravanor.eclipsebook3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

//  ポーカーのフレームのテスト（Xvfb などのディスプレイが必要、poker.dat は消して終わる）
public class SampleAppTest {

	/**
	 * Relative path, so it resolves against the working directory the tests run in.
	 */
	static final File DAT = new File("poker.dat");
	SampleApp app;

	@Before
	public void setUp() {
		DAT.delete();
		app = new SampleApp();
	}

	@After
	public void tearDown() {
		app.dispose();
		DAT.delete();
	}

	int savedCoins() throws Exception {
		try (DataInputStream dis = new DataInputStream(new FileInputStream(DAT))) {
			return dis.readInt();
		}
	}

	//  手札を並べ、hold のカードを残して交換する（{スーツ, 数字} を５枚）
	void exchange(SampleApp a, int[][] hand, boolean... hold) {
		// Phase 2 puts run() on the exchange path. With no hold flags, all five boxes are set, so
		// the hand is scored exactly as given.
		a.intPhase = 2;
		for (int i = 0; i < 5; i++) {
			a.lblCard[i].dispCard(hand[i][0], hand[i][1]);
			a.chkHold[i].setState(hold.length == 0 || hold[i]);
		}
		a.run();
	}

	void click(Component src) {
		for (MouseListener l : src.getMouseListeners()) {
			// A single click at (5, 5).
			l.mouseClicked(new MouseEvent(src, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		}
	}

	@Test
	public void dealTakesOneCoinAndShowsFiveCardsEvenWhenPressedTwice() throws Exception {
		// Two presses, yet only one coin may be taken: 5 becomes 4.
		for (int n = 0; n < 2; n++) {
			for (ActionListener l : app.b1.getActionListeners()) {
				l.actionPerformed(new ActionEvent(app.b1, ActionEvent.ACTION_PERFORMED, ""));
			}
		}
		// Waits up to 100 × 100 ms for phase 2 with b1 enabled again before checking the deal.
		for (int i = 0; i < 100 && !(app.intPhase == 2 && app.b1.isEnabled()); i++) {
			Thread.sleep(100);
		}
		assertEquals(4, app.Coins.intValue());
		assertEquals("4", app.lblCoins.getText());
		assertEquals(4, savedCoins());
		for (int i = 0; i < 5; i++) {
			assertTrue(app.lblCard[i].getSuit() > 0);
			assertFalse(app.lblCard[i].getText().isEmpty());
			assertTrue(app.chkHold[i].isEnabled());
		}
		assertEquals(5, app.cardCnt.intValue());
		assertEquals(2, app.intPhase.intValue());
		assertEquals("カードを交換", app.b1.getLabel());
	}

	@Test
	public void noCoinsNoDeal() {
		// With zero coins, run() must refuse the deal, keep phase 1 and write no file.
		app.Coins = 0;
		app.run();
		assertEquals("コインがありません。", app.lblMsg.getText());
		assertEquals(Color.RED, app.lblMsg.getBackground());
		assertEquals(0, app.Coins.intValue());
		assertEquals(1, app.intPhase.intValue());
		assertFalse(DAT.exists());
	}

	@Test
	public void cardClickTogglesHoldOnlyInPhaseTwo() {
		// Before blnChkHoldEnabled is set, a card click must not toggle its box. A click on the
		// frame itself never toggles one.
		click(app.lblCard[2]);
		assertFalse(app.chkHold[2].getState());
		app.blnChkHoldEnabled = true;
		click(app);
		assertFalse(app.chkHold[2].getState());
		click(app.lblCard[2]);
		assertTrue(app.chkHold[2].getState());
		click(app.lblCard[2]);
		assertFalse(app.chkHold[2].getState());
	}

	@Test
	public void exchangeReplacesUnheldCardsAndScores() throws Exception {
		// The replacements asserted for cards 3 and 4 depend on cardCnt being 5 first.
		app.cardCnt = 5;
		exchange(app, new int[][] {{1, 13}, {2, 13}, {3, 13}, {4, 2}, {4, 3}}, true, true, true, false, false);
		for (int i = 0; i < 3; i++) {
			assertEquals(13, app.lblCard[i].getNumber().intValue());
		}
		assertEquals(1, app.lblCard[3].getSuit().intValue());
		assertEquals(6, app.lblCard[3].getNumber().intValue());
		assertEquals(7, app.lblCard[4].getNumber().intValue());
		// The 5 starting coins plus the 3 won for three 13s give 8, both in memory and in the
		// file.
		assertEquals(8, app.Coins.intValue());
		assertEquals(8, savedCoins());
		assertEquals("スリーカード　コイン 3 枚獲得！", app.lblMsg.getText());
		assertEquals(1, app.intPhase.intValue());
		assertFalse(app.chkHold[0].isEnabled());
	}

	@Test
	public void payTable() {
		// Each row holds the coins expected from zero, then five {suit, number} cards. Both
		// 10-J-Q-K-1 and 1-2-3-4-5 pay 4. Pairs of 11, 12, 13 or 1 pay 1, but a pair of 10 pays 0.
		Object[][] table = {
			{250, new int[][] {{1, 1}, {1, 10}, {1, 11}, {1, 12}, {1, 13}}},
			{50, new int[][] {{2, 5}, {2, 6}, {2, 7}, {2, 8}, {2, 9}}},
			{25, new int[][] {{1, 9}, {2, 9}, {3, 9}, {4, 9}, {1, 2}}},
			{9, new int[][] {{1, 3}, {2, 3}, {3, 3}, {1, 8}, {2, 8}}},
			{6, new int[][] {{3, 2}, {3, 5}, {3, 7}, {3, 9}, {3, 12}}},
			{4, new int[][] {{1, 10}, {2, 11}, {3, 12}, {4, 13}, {1, 1}}},
			{4, new int[][] {{1, 1}, {2, 2}, {3, 3}, {4, 4}, {1, 5}}},
			{3, new int[][] {{1, 7}, {2, 7}, {3, 7}, {1, 2}, {2, 11}}},
			{2, new int[][] {{1, 4}, {2, 4}, {1, 9}, {2, 9}, {3, 1}}},
			{1, new int[][] {{1, 11}, {2, 11}, {1, 3}, {2, 5}, {3, 8}}},
			{1, new int[][] {{1, 12}, {2, 12}, {1, 3}, {2, 5}, {3, 8}}},
			{1, new int[][] {{1, 13}, {2, 13}, {1, 3}, {2, 5}, {3, 8}}},
			{1, new int[][] {{1, 1}, {2, 1}, {1, 3}, {2, 5}, {3, 8}}},
			{0, new int[][] {{1, 10}, {2, 10}, {1, 3}, {2, 5}, {3, 8}}},
		};
		for (Object[] row : table) {
			app.Coins = 0;
			exchange(app, (int[][]) row[1]);
			assertEquals(row[0], app.Coins);
		}
		// The last row wins nothing, so its message is the one left showing.
		assertEquals("残念！", app.lblMsg.getText());
	}

	@Test
	public void coinsKeptInPokerDat() throws Exception {
		assertEquals(5, app.Coins.intValue());
		int[][] nothing = {{1, 2}, {2, 4}, {3, 6}, {4, 8}, {1, 10}};
		app.Coins = 7;
		exchange(app, nothing);
		// A second frame must read the 7 back from poker.dat and show it.
		SampleApp next = new SampleApp();
		assertEquals(7, next.Coins.intValue());
		assertEquals("7", next.lblCoins.getText());
		next.Coins = 0;
		exchange(next, nothing);
		next.dispose();
		// After 0 coins are saved, a new frame starts again at 5.
		next = new SampleApp();
		assertEquals(5, next.Coins.intValue());
		next.dispose();
	}
}
