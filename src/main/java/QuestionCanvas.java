/*
 * Plays rounds of up to ten questions on a full-screen canvas: newGroup picks uncleared questions
 * at random, next advances and shuffles each question's answers, and keyPressed moves the
 * highlight and grades the choice. While after is set, paint shows a dialog instead and BACK runs
 * close, which continues with the next question, a help message, a new group or the menu. An
 * all-right round marks its questions cleared and saves; any other round raises misses, which
 * trims wrong answers from later questions.
 */
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class QuestionCanvas extends Canvas
{
	public Quiz quiz;

	// question numbers of the group, the current one and how many are right
	public Vector group = new Vector();

	public int index, right;

	// the current question, its answers as shown and the highlighted one
	public String[] question;

	public Vector answers = new Vector();

	public int selected;

	// groups in a row that were not all right
	public int misses = 0;

	// dialog on top, its soft key and what closing it does
	public String title, message, key;

	/**
	 * -1 means no dialog; otherwise one of the actions below, which close carries out.
	 */
	public int after = -1;

	private static final int CLOSE = 0, NEXT = 1, HELP = 2, ROUND = 3, MENU = 4;

	private Random random = new Random();

	private Timer timer;

	public QuestionCanvas(Quiz quiz)
	{
		setFullScreenMode(true);
		this.quiz = quiz;
	}

	// question numbers not yet cleared
	public Vector remaining()
	{
		Vector left = new Vector();
		for (int i = 0; i < GameSettings.cleared.length(); i++)
			if (GameSettings.cleared.charAt(i) != '1')
				left.addElement(new Integer(i));
		return left;
	}

	public void newGroup()
	{
		Vector left = remaining();
		group.removeAllElements();
		while (group.size() < 10 && left.size() > 0)
		{
			// Removing each pick from left keeps the group free of duplicates; with fewer than ten
			// uncleared questions the group is just smaller.
			int i = random.nextInt(left.size());
			group.addElement(left.elementAt(i));
			left.removeElementAt(i);
		}

		index = -1;
		right = 0;
		if (group.isEmpty())
			dialog(Strings.appName, Strings.completedMessage, Strings.okLabel, MENU);
		else
			next();
	}

	public synchronized void next()
	{
		stopTimer();
		after = -1;

		// end of the group
		if (++index == group.size())
		{
			String summary = Strings.fillOne(Strings.scoreSummary, "" + right);
			// index equals the group size here, so this holds only when every answer in the group
			// was right.
			if (right == index)
			{
				for (int i = 0; i < index; i++)
					GameSettings.cleared.setCharAt(((Integer) group.elementAt(i)).intValue(), '1');
				GameSettings.save();
				misses = 0;
				dialog(Strings.scoreLabel, summary + Strings.wellDoneMessage, Strings.nextRoundLabel, ROUND);
			} else
			{
				misses++;
				dialog(Strings.scoreLabel, summary, Strings.nextRoundLabel, HELP);
			}
			return;
		}

		question = (String[]) quiz.loader.questions.elementAt(((Integer) group.elementAt(index)).intValue());

		// shuffle the answers, one wrong one fewer for each miss
		answers.removeAllElements();
		// From question[1] on, misses 0 keeps all four answers, 1 keeps three and 2 or more keep
		// two, the right one always among them; inserting each at a random slot in 0..size
		// shuffles them.
		for (int i = 1; i < question.length - Math.min(misses, 2); i++)
			answers.insertElementAt(question[i], random.nextInt(answers.size() + 1));
		selected = -1;

		if (GameSettings.difficulty == 2)
		{
			timer = new Timer();
			// Runs on the timer thread; since right is not raised, a timeout counts as a wrong
			// answer.
			timer.schedule(new TimerTask()
			{
				public void run()
				{
					next();
				}
			}, 10000);
		}
		repaint();
	}

	private void stopTimer()
	{
		if (timer != null)
			timer.cancel();
	}

	private void dialog(String title, String message, String key, int after)
	{
		this.title = title;
		this.message = message;
		this.key = key;
		this.after = after;
		repaint();
	}

	private Vector wrap(String text)
	{
		return PixelFont.split("\n", UiUtil.fontNormal.wrapText(text, getWidth() - 10));
	}

	private int draw(Graphics g, PixelFont font, Vector lines, int y)
	{
		for (int i = 0; i < lines.size(); i++, y += font.getHeight())
			font.drawString(g, (String) lines.elementAt(i), 5, y);
		return y;
	}

	public void paint(Graphics g)
	{
		int w = getWidth(), h = getHeight(), fh = UiUtil.fontNormal.getHeight();

		g.setColor(0xffffff);
		g.fillRect(0, 0, w, h);

		if (after >= 0)
		{
			UiUtil.drawDialog(g, title, message, w, h);
			UiUtil.drawSoftKeys(g, null, key, w, h);
			return;
		}

		int y = draw(g, UiUtil.fontNormal, wrap(Strings.fillOne(Strings.questionProgress, "" + (index + 1)) + question[0]), 4) + 6;

		for (int i = 0; i < answers.size(); i++)
		{
			Vector lines = wrap((String) answers.elementAt(i));
			if (i == selected)
			{
				g.setColor(0x333333);
				g.fillRect(0, y - 3, w, lines.size() * fh + 6);
			}
			y = draw(g, i == selected ? UiUtil.fontInverted : UiUtil.fontNormal, lines, y) + 6;
		}

		g.setColor(0xd0d0d0);
		g.fillRect(0, h - fh - 6, w, fh + 6);
		UiUtil.drawSoftKeys(g, Strings.selectLabel, Strings.menuLabel, w, h);
	}

	public synchronized void keyPressed(int keyCode)
	{
		if (after >= 0)
		{
			if (UiUtil.isBackKey(keyCode))
				close();
			return;
		}

		if (UiUtil.isBackKey(keyCode))
		{
			// drop the group
			stopTimer();
			quiz.show(quiz.menu);
			return;
		}

		// Select counts as FIRE; below, UP from no highlight or the first answer wraps to the
		// last, and DOWN wraps past the end to 0.
		int gameAction = UiUtil.isSelectKey(keyCode) ? FIRE : getGameAction(keyCode);

		if (gameAction == FIRE || keyCode == '5')
		{
			if (selected < 0)
				dialog(Strings.selectAnswerTitle, Strings.selectAnswerPrompt, Strings.okLabel, CLOSE);
			else
			{
				stopTimer();
				// Identity comparison works because answers holds the same String objects as
				// question.
				boolean correct = answers.elementAt(selected) == question[1];
				if (correct)
					right++;
				dialog(correct ? Strings.correctAnswer : Strings.wrongAnswer,
						GameSettings.difficulty == 0 ? question[1] : "", Strings.nextQuestionLabel, NEXT);
			}
		} else if (gameAction == UP || keyCode == '2')
			selected = (selected <= 0 ? answers.size() : selected) - 1;
		else if (gameAction == DOWN || keyCode == '8')
			selected = (selected + 1) % answers.size();
		repaint();
	}

	private void close()
	{
		// Clearing after first lets a CLOSE dialog fall back to the question, while actions that
		// open another dialog set it anew.
		int action = after;
		after = -1;
		// The first two missed rounds in a row show a help dialog whose ROUND action then starts
		// the group; later ones start it at once.
		if (action == NEXT)
			next();
		else if (action == HELP && misses <= 2)
			dialog(misses == 1 ? Strings.needHelpTitle : Strings.ohDearTitle,
					misses == 1 ? Strings.easierMessage : Strings.notGoingWellMessage, Strings.continueLabel, ROUND);
		else if (action == HELP || action == ROUND)
			newGroup();
		else if (action == MENU)
			quiz.show(quiz.menu);
		repaint();
	}
}
