/*
 * Drives the dice frame's listeners by hand with synthesized events instead of real input, then
 * checks its public fields and the text of label l1. Each test gets a fresh SampleApp from setUp
 * and disposes it in tearDown.
 */
package jp.dravanor.eclipsebook3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

//  サイコロのフレームのテスト（Xvfb などのディスプレイが必要）
public class SampleAppTest {

	SampleApp app;

	@Before
	public void setUp() {
		app = new SampleApp();
	}

	@After
	public void tearDown() {
		app.dispose();
	}

	//  ボタンに登録されたリスナを呼び出す
	void press(Button b) {
		// Calls every registered ActionListener directly with the button label as the command, so
		// the listeners run on the test thread and not through the event queue.
		for (ActionListener l : b.getActionListeners()) {
			l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
		}
	}

	@Test
	public void clickRollsForAboutOneSecondAndIgnoresSecondClick() throws Exception {
		press(app.b1);
		// Kept so the second press can be shown to reuse this Timer rather than start another.
		Timer first = app.t;
		assertTrue(app.cnt > 0);
		press(app.b1);
		assertSame(first, app.t);
		// Polls at most 60 times at 50 ms, about three seconds, and stops early once cnt reaches
		// 0.
		for (int i = 0; i < 60 && app.cnt > 0; i++) {
			Thread.sleep(50);
		}
		assertEquals(0, app.cnt.intValue());
	}

	@Test
	public void paintTalliesBothDiceOnlyWhenCounterIsOne() throws Exception {
		// invokeAndWait runs paint on the event dispatch thread; a failed assertion inside comes
		// back as an InvocationTargetException, which fails the test.
		EventQueue.invokeAndWait(() -> {
			// The offscreen image supplies a Graphics, so paint can run without the frame being
			// shown.
			BufferedImage img = new BufferedImage(130, 135, BufferedImage.TYPE_INT_RGB);
			app.cnt = 1;
			app.paint(img.getGraphics());
			int sum = 0;
			String str = "出目ごとの出現回数";
			for (int i = 0; i < 6; i++) {
				sum += app.DemeCnt[i];
				str += "　" + (i + 1) + "：" + app.DemeCnt[i];
			}
			// Two dice each add one to the tallies, so one paint with cnt 1 must raise the total
			// by exactly 2.
			assertEquals(2, sum);
			assertEquals(str, app.l1.getText());
			String counts = Arrays.toString(app.DemeCnt);
			// Painting with cnt 5 and then 0 must change neither the tallies nor the label.
			app.cnt = 5;
			app.paint(img.getGraphics());
			app.cnt = 0;
			app.paint(img.getGraphics());
			assertEquals(counts, Arrays.toString(app.DemeCnt));
			assertEquals(str, app.l1.getText());
		});
	}

	@Test
	public void keyTypedShowsKeyAndFieldName() {
		for (KeyListener l : app.t1.getKeyListeners()) {
			// KeyEvent requires VK_UNDEFINED as the key code for KEY_TYPED events; the character
			// 'a' carries the key.
			l.keyTyped(new KeyEvent(app.t1, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'a'));
		}
		assertEquals("\"a\"\t" + app.t1.getName(), app.l1.getText());
	}

	@Test
	public void focusMoveShowsBothFieldNames() {
		for (FocusListener l : app.t1.getFocusListeners()) {
			// t2 is the opposite component, the field that focus left.
			l.focusGained(new FocusEvent(app.t1, FocusEvent.FOCUS_GAINED, false, app.t2));
		}
		assertEquals(app.t1.getName() + " ← " + app.t2.getName(), app.l1.getText());
	}

	@Test
	public void priceWithoutTaxIsTruncatedAndTextClearsLabel() {
		app.t1.setText("105");
		press(app.b2);
		assertEquals("100", app.l1.getText());
		// Non-numeric input must empty the label rather than fail.
		app.t1.setText("abc");
		press(app.b2);
		assertEquals("", app.l1.getText());
	}

	@Test
	public void listSelectionShowsIndexAndButtonRemovesIt() {
		// List.select does not fire item events, so the listeners are called by hand with index 1.
		app.lt1.select(1);
		for (ItemListener l : app.lt1.getItemListeners()) {
			l.itemStateChanged(new ItemEvent(app.lt1, ItemEvent.ITEM_STATE_CHANGED, 1, ItemEvent.SELECTED));
		}
		assertEquals("1", app.l1.getText());
		String removed = app.lt1.getItem(1);
		int count = app.lt1.getItemCount();
		press(app.b3);
		assertEquals(count - 1, app.lt1.getItemCount());
		assertFalse(Arrays.asList(app.lt1.getItems()).contains(removed));
	}
}
