/*
 * Serves as the MIDlet and screen switcher: startApp builds the menu and question canvases once
 * and hands the loader to a QuizWorker thread, and loadingComplete shows the menu.
 * menuItemSelected maps menu positions to the game, score, help, settings list, get-more-games
 * link, about and exit, while commandAction returns each secondary screen to the menu, saving the
 * difficulty first when Save was pressed.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

public class Quiz extends MIDlet implements CommandListener
{
	public MenuCanvas menu;

	public QuestionCanvas game;

	public DataLoader loader;

	// the settings screen
	public List difficulty;

	public Command back = new Command(Strings.backLabel, Command.BACK, 1),
			save = new Command(Strings.saveLabel, Command.OK, 1);

	public void startApp()
	{
		// only on the first start
		if (menu != null)
			return;

		try
		{
			menu = new MenuCanvas(Image.createImage("/background.png"), this);
		} catch (Exception ex)
		{
		}
		game = new QuestionCanvas(this);
		loader = new DataLoader(this);
		new QuizWorker(this, loader).start();
	}

	public void pauseApp()
	{
	}

	public void destroyApp(boolean unconditional)
	{
	}

	public void show(Displayable d)
	{
		Display.getDisplay(this).setCurrent(d);
	}

	public void loadingComplete()
	{
		show(menu);
	}

	public void exitRequested()
	{
		GameSettings.save();
		destroyApp(true);
		notifyDestroyed();
	}

	public void menuItemSelected(int i)
	{
		// For item 1 the score is total minus remaining, i.e. the questions flagged '1'; 20
		// questions with 17 remaining gives 3.
		if (i == 0)
		{
			game.newGroup();
			show(game);
		} else if (i == 1)
			menu.showMessage(Strings.scoreLabel, Strings.fillTwo(Strings.scoreMessage,
					"" + (loader.questions.size() - game.remaining().size()), "" + loader.questions.size()));
		else if (i == 2)
		{
			Form help = new Form(Strings.menuItems[2]);
			help.append(Strings.helpText);
			screen(help);
		} else if (i == 3)
		{
			difficulty = new List(Strings.gameDifficultyTitle, Choice.EXCLUSIVE, new String[]
			{
				Strings.noviceLabel, Strings.expertLabel, Strings.timeLimitLabel
			}, null);
			difficulty.setSelectedIndex(GameSettings.difficulty, true);
			difficulty.addCommand(save);
			screen(difficulty);
		} else if (i == Strings.gmgIndex)
		{
			try
			{
				// A true result means the request can only be handled once the MIDlet exits, so
				// settings are saved and the app quits.
				if (platformRequest(GameSettings.gmgUrl))
					exitRequested();
			} catch (Exception ex)
			{
			}
		} else if (i == 5)
			menu.showMessage(Strings.aboutTitle, Strings.appName + "\n\n" + getAppProperty("MIDlet-Version") + "\n"
					+ getAppProperty("MIDlet-Vendor"));
		else
			exitRequested();
	}

	// a screen with Back to the menu
	private void screen(Displayable d)
	{
		d.addCommand(back);
		d.setCommandListener(this);
		show(d);
	}

	public void commandAction(Command c, Displayable d)
	{
		if (c == save)
		{
			// List indexes 0 to 2 match the difficulty codes, so the index is stored directly;
			// Back leaves difficulty as it was.
			GameSettings.difficulty = difficulty.getSelectedIndex();
			GameSettings.save();
		}
		show(menu);
	}
}
