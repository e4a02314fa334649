/*
 * Calls key handlers and menu selection directly and checks results through public fields and the
 * record store. The emulator starts once, so every test shares one running MIDlet, and reset puts
 * back the menu, difficulty 0, twenty uncleared flags and zero misses before each test. Assertions
 * rely on the bundled data holding 20 five-field questions and on the JAD giving a More Games
 * title and version 1.0.0.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// the real Quiz in MicroEmulator's Headless, driven by its keys; Exit runs last
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class QuizTest
{
	static final int SELECT = -21, BACK = -22;

	static Quiz quiz;

	static QuestionCanvas game;

	@BeforeClass
	public static void start() throws Exception
	{
		org.microemu.app.Headless.main(new String[]
		{
			"--usesystemclassloader", "--device", "device/phone.xml", "--propertiesjad", "Quiz.jad", "Quiz"
		});
		quiz = (Quiz) org.microemu.MIDletBridge.getCurrentMIDlet();
		game = quiz.game;
		// Spins, sleeping 200 ms each pass inside current, until loading ends and the menu is
		// current.
		while (current() != quiz.menu)
			;
	}

	@Before
	public void reset()
	{
		quiz.show(quiz.menu);
		quiz.menu.hideMessage();
		GameSettings.difficulty = 0;
		// Truncating to zero and growing to 20 fills every flag with the null character, which
		// counts as not cleared since only '1' does.
		GameSettings.cleared.setLength(0);
		GameSettings.cleared.setLength(20);
		game.misses = 0;
	}

	// the screen shown once the display has changed
	static Displayable current() throws InterruptedException
	{
		// setCurrent need not take effect at once, so the pause lets the display catch up before
		// it is read.
		Thread.sleep(200);
		return Display.getDisplay(quiz).getCurrent();
	}

	static void select(int item)
	{
		quiz.menu.selected = item;
		quiz.menu.keyPressed(SELECT);
	}

	// highlights a right or wrong answer and selects it
	static void answer(boolean right)
	{
		// The first press of 8 moves the highlight from none to the first answer; further presses
		// step on with wrap until its correctness matches right.
		do
			game.keyPressed('8');
		while ((game.answers.elementAt(game.selected) == game.question[1]) != right);
		game.keyPressed(SELECT);
	}

	static void playGroup(boolean right)
	{
		for (int i = 0; i < 10; i++)
		{
			// With right false only the first answer is wrong, so one miss spoils the round; BACK
			// then closes the result dialog to move on.
			answer(right || i > 0);
			game.keyPressed(BACK);
		}
	}

	@Test
	public void startShowsMenuWithQuestionsLoaded() throws Exception
	{
		assertSame(quiz.menu, current());
		assertEquals(20, quiz.loader.questions.size());
		assertEquals(5, ((String[]) quiz.loader.questions.elementAt(19)).length);
	}

	@Test
	public void upAndDownWrapAndSkipUnavailableGmg()
	{
		quiz.menu.selected = 0;
		quiz.menu.keyPressed('2');
		assertEquals(6, quiz.menu.selected);
		GameSettings.gmgAvailable = false;
		quiz.menu.selected = 3;
		quiz.menu.keyPressed('8');
		// With the link unavailable, down from 3 skips item 4.
		assertEquals(5, quiz.menu.selected);
		quiz.menu.keyPressed('2');
		GameSettings.gmgAvailable = true;
		assertEquals(3, quiz.menu.selected);
	}

	@Test
	public void pixelFontWrapsAndSplits()
	{
		PixelFont font = UiUtil.fontNormal;
		// A width of six cells breaks "ab cd ef" at its second space, and the empty line between
		// the two newlines is kept.
		assertEquals("ab cd\nef\n\ngh", font.wrapText("ab cd ef\n\ngh", font.stringWidth("ab cd ")));
		assertEquals("", PixelFont.split("|", "a||b").elementAt(1));
	}

	@Test
	public void scoreMessageAndBackClosesIt()
	{
		GameSettings.cleared.setCharAt(4, '1');
		select(1);
		assertEquals(Strings.scoreLabel, quiz.menu.title);
		// Flag 4 set leaves 19 remaining, so 20 - 19 = 1 cleared.
		assertTrue(quiz.menu.message.indexOf("1 out of 20") > 0);
		quiz.menu.keyPressed(BACK);
		assertFalse(quiz.menu.showingMessage);
	}

	@Test
	public void instructionsAndBack() throws Exception
	{
		select(2);
		assertEquals("Instructions", ((Form) current()).getTitle());
		quiz.commandAction(quiz.back, current());
		assertSame(quiz.menu, current());
	}

	@Test
	public void settingsSaveKeepsAndBackChangesNothing() throws Exception
	{
		select(3);
		List list = (List) current();
		assertEquals(0, list.getSelectedIndex());
		list.setSelectedIndex(1, true);
		quiz.commandAction(quiz.save, list);
		assertEquals(1, GameSettings.difficulty);
		// The record starts with the difficulty digit, so '1' shows that Save wrote it.
		assertEquals('1', (char) RecordStore.openRecordStore("settings", false).getRecord(1)[0]);

		select(3);
		assertEquals(1, quiz.difficulty.getSelectedIndex());
		quiz.difficulty.setSelectedIndex(2, true);
		quiz.commandAction(quiz.back, quiz.difficulty);
		assertEquals(1, GameSettings.difficulty);
		assertSame(quiz.menu, current());
	}

	@Test
	public void gmgTitleFromJad()
	{
		assertTrue(GameSettings.gmgAvailable);
		assertEquals("More Games", GameSettings.gmgTitle);
	}

	@Test
	public void aboutMessage()
	{
		select(5);
		assertEquals(Strings.aboutTitle, quiz.menu.title);
		assertTrue(quiz.menu.message.indexOf("1.0.0") > 0);
	}

	@Test
	public void selectWithNothingHighlighted() throws Exception
	{
		select(0);
		assertSame(game, current());
		game.keyPressed(SELECT);
		assertEquals(Strings.selectAnswerTitle, game.title);
		game.keyPressed(BACK);
		assertEquals(-1, game.after);
		assertEquals(0, game.index);
	}

	@Test
	public void wrongAnswerNamedOnlyInNovice()
	{
		select(0);
		answer(false);
		assertEquals(Strings.wrongAnswer, game.title);
		assertEquals(game.question[1], game.message);
		game.keyPressed(BACK);
		GameSettings.difficulty = 1;
		answer(false);
		assertEquals("", game.message);
	}

	@Test
	public void groupsAllRightAreClearedUntilCompleted() throws Exception
	{
		select(0);
		playGroup(true);
		assertTrue(game.message.indexOf(Strings.wellDoneMessage) > 0);
		// The first BACK closes the score dialog and starts a new group; the second leaves that
		// question for the menu.
		game.keyPressed(BACK);
		game.keyPressed(BACK);
		select(1);
		assertTrue(quiz.menu.message.indexOf("10 out of 20") > 0);

		// A second all-right group clears the last ten of 20, so closing its score dialog makes
		// newGroup find none left and show the completed message, whose MENU action returns to the
		// menu.
		select(0);
		playGroup(true);
		game.keyPressed(BACK);
		assertEquals(Strings.completedMessage, game.message);
		game.keyPressed(BACK);
		assertSame(quiz.menu, current());
	}

	@Test
	public void groupsNotAllRightClearNothingAndGetEasier()
	{
		select(0);
		playGroup(false);
		game.keyPressed(BACK);
		assertEquals(Strings.needHelpTitle, game.title);
		// Closing the help dialog starts the next group with misses 1, so each question shows
		// three answers.
		game.keyPressed(BACK);
		assertEquals(3, game.answers.size());
		assertEquals(20, game.remaining().size());
		playGroup(false);
		game.keyPressed(BACK);
		assertEquals(Strings.ohDearTitle, game.title);
		game.keyPressed(BACK);
		assertEquals(2, game.answers.size());
	}

	@Test
	public void timeLimitMovesOnCountingWrong() throws Exception
	{
		GameSettings.difficulty = 2;
		select(0);
		// Waits just past the 10000 ms limit, so exactly one timeout has fired.
		Thread.sleep(10500);
		assertEquals(1, game.index);
		assertEquals(0, game.right);
		game.keyPressed(BACK);
	}

	@Test
	public void zExitSavesDifficultyAndProgress() throws Exception
	{
		GameSettings.difficulty = 2;
		GameSettings.cleared.setCharAt(0, '1');
		quiz.menu.keyPressed(BACK);
		// The record should begin with difficulty 2 followed by flag 0's '1'.
		assertEquals("21", new String(RecordStore.openRecordStore("settings", false).getRecord(1), 0, 2));
	}
}
