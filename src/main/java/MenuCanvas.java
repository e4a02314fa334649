import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuCanvas extends Canvas
{
	public int padding = 6;

	public Image background = null;

	/**
	 * One icon per menu row; paint() reads icons[i] for every index of Strings.menuItems, so this
	 * must be at least that long.
	 */
	public Image[] icons = new Image[7];

	// the quiz that handles menu actions
	public Quiz quiz;

	// current selection index
	public int selected = 0;

	// helper vars
	private int w, h;

	// variables for showing a message ontop
	public String title, message;

	public boolean showingMessage = false;

	public void showMessage(String title, String message)
	{
		this.showingMessage = true;
		this.title = title;
		this.message = message;
		repaint();
	}

	public void hideMessage()
	{
		this.showingMessage = false;
		repaint();
	}

	public MenuCanvas(Image background, Quiz quiz)
	{
		// always fullscreen
		setFullScreenMode(true);

		// set the width and height of the canvas
		w = getWidth();
		h = getHeight();

		// set the menu background and quiz
		this.background = background;
		this.quiz = quiz;

		// load the images
		try
		{
			// Loading stops at the first image that fails, and every slot after it stays null.
			icons[0] = Image.createImage("/icons/start.png");
			icons[1] = Image.createImage("/icons/score.png");
			icons[2] = Image.createImage("/icons/help.png");
			icons[3] = Image.createImage("/icons/settings.png");
			icons[4] = Image.createImage("/icons/gmg.png");
			icons[5] = Image.createImage("/icons/info.png");
			icons[6] = Image.createImage("/icons/exit.png");
		} catch (Exception ex)
		{
		}
	}

	/**
	 * Width and height are read again on every paint because the full screen mode set here can
	 * change the canvas size.
	 */
	public void paint(Graphics g)
	{
		// fullscreen again :(
		setFullScreenMode(true);

		// set the width and height of the canvas
		w = getWidth();
		h = getHeight();

		// start with the canvas completely white
		g.setColor(0xffffff);
		g.fillRect(0, 0, w, h);

		// set the font
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));

		// stroke in black
		g.setColor(0x000000);

		// start at the very top
		int y = 0;

		// draw the background at the origin
		g.drawImage(background, 0, y, Graphics.TOP | Graphics.LEFT);

		// move y down so items draw below
		y += background.getHeight() + padding;

		// draw all the items
		for (int i = 0; i < Strings.menuItems.length; i++)
		{
			String item = Strings.menuItems[i];

			// The GMG row is skipped without advancing y, so the rows below it move up one slot.
			if (i == Strings.gmgIndex)
			{
				// GMG not available skip drawing it
				if (!GameSettings.gmgAvailable)
					continue;

				item = GameSettings.gmgTitle;
			}

			// are we selected
			if (i == selected)
			{
				g.setColor(0x333333);
				// The highlight starts half the padding above the text and is padding taller than
				// a line, so with padding 6 it covers y - 3 to y + fontHeight + 3.
				g.fillRect(0, y - (padding / 2), w, UiUtil.fontNormal.getHeight() + padding);

				UiUtil.fontInverted.drawString(g, item, 10, y);

				g.setColor(0xffffff);
			} else
			{
				UiUtil.fontNormal.drawString(g, item, 10, y);

				g.setColor(0x000000);
			}

			// draw the image
			g.drawImage(icons[i], w - 25, y - 2, Graphics.TOP | Graphics.LEFT);

			y += UiUtil.fontNormal.getHeight() + padding;
		}

		// The clip is reset so the footer bar and soft keys draw across the full screen.
		g.setClip(0, 0, w, h);

		g.setColor(0xd0d0d0);
		// The bar is the font height plus 6 tall; drawSoftKeys puts its text 3px above the bottom,
		// inside this bar.
		g.fillRect(0, h - UiUtil.fontNormal.getHeight() - 6, w, UiUtil.fontNormal.getHeight() + 6);

		if (showingMessage)
		{
			// The dialog is drawn last so it covers the menu and footer.
			UiUtil.drawDialog(g, title, message, getWidth(), getHeight());
			UiUtil.drawSoftKeys(g, null, Strings.okLabel, getWidth(), getHeight());
		} else
		{
			// draw the left and right buttons
			UiUtil.drawSoftKeys(g, Strings.selectLabel, Strings.exitLabel, w, h);
		}
	}

	public void keyPressed(int keyCode)
	{
		// While a message is shown, only a back key does anything; every other key is ignored and
		// nothing is repainted.
		if (showingMessage)
		{
			if (UiUtil.isBackKey(keyCode))
			{
				// quit the message
				hideMessage();
			}

			return;
		}

		// if the key pressed was select start the action
		if (UiUtil.isSelectKey(keyCode))
			quiz.menuItemSelected(selected);
		else if (UiUtil.isBackKey(keyCode))
			quiz.exitRequested();
		else
		{
			// still in this loop then we have to do everything else ourself using game actions
			int gameAction = getGameAction(keyCode);

			// check for up
			if (gameAction == UP || keyCode == '2')
			{
				selected--;

				if (selected < 0)
					selected = Strings.menuItems.length - 1;

				// A single extra step is enough only while gmgIndex is neither the first nor the
				// last index (it is 4 of 7), so the result stays in range.
				if (selected == Strings.gmgIndex && !GameSettings.gmgAvailable)
				{
					selected--;
				}
			} else
			// DOWN
			{
				if (gameAction == DOWN || keyCode == '8')
				{
					selected++;

					if (selected >= Strings.menuItems.length)
						selected = 0;

					// Same single skip as moving up; with gmgIndex 4 this lands on 5.
					if (selected == Strings.gmgIndex && !GameSettings.gmgAvailable)
					{
						selected++;
					}
				} else if (gameAction == FIRE || keyCode == '5')
				{
					// FIRE and '5' act like the select soft key.
					quiz.menuItemSelected(selected);
				}
			}

			// repaint
			repaint();
		}
	}
}
