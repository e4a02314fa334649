import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class UiUtil
{
	public static boolean ready = false;

	public static PixelFont fontNormal, fontInverted, fontRed;

	public static Image meshImage;

	// actual keys for left and right
	public static int[] selectKeys = new int[]
	{
		-21, 21
	}, backKeys = new int[]
	{
		-22, 22
	};

	// key code treated as the special key
	public static int specialKey = -11;

	public static boolean enabled = true;

	/**
	 * Must run before any drawing here, since drawSoftKeys and drawDialog use these fonts and the
	 * mesh image. If mesh.png fails to load, meshImage stays null.
	 */
	public static void loadResources()
	{
		// normal font
		fontNormal = new PixelFont("/fonts/mrpixel");
		fontRed = new PixelFont("/fonts/mrpixel_red");
		fontInverted = new PixelFont("/fonts/mrpixel_inv");

		try
		{
			// mesh background
			meshImage = Image.createImage("/mesh.png");
		} catch (Exception ex)
		{
		}
	}

	/**
	 * Both labels sit 3px from the bottom; the right one is right-aligned by its measured width.
	 */
	public static void drawSoftKeys(Graphics g, String left, String right, int w, int h)
	{
		// draw the text for the left soft key
		if (left != null)
			fontNormal.drawString(g, left, 3, h - fontNormal.getHeight() - 3);

		// draw the text for the right soft key
		if (right != null)
			fontNormal.drawString(g, right, w - fontNormal.stringWidth(right) - 3,
					h - fontNormal.getHeight() - 3);
	}

	/**
	 * Key codes must match exactly, so both signs of each code are listed.
	 */
	public static boolean isSelectKey(int code)
	{
		for (int i = 0; i < selectKeys.length; i++)
		{
			if (code == selectKeys[i])
				return true;
		}

		return false;
	}

	public static boolean isBackKey(int code)
	{
		for (int i = 0; i < backKeys.length; i++)
		{
			if (code == backKeys[i])
				return true;
		}

		return false;
	}

	public static boolean isSpecialKey(int code)
	{
		if (code == specialKey)
			return true;

		return false;
	}

	/**
	 * The box is inset 15px at the sides and 35px at top and bottom, so a 240x320 screen gives a
	 * 210x250 box at (15, 35).
	 */
	public static void drawDialog(Graphics g, String title, String message, int w, int h)
	{
		// set clip to max
		g.setClip(0, 0, w, h);

		// draw the background
		for (int y = 0; y < h; y += meshImage.getHeight())
			for (int x = 0; x < w; x += meshImage.getWidth())
				g.drawImage(meshImage, x, y, Graphics.TOP | Graphics.LEFT);

		// fill in a white rect for the title to be placed on
		g.setColor(0xffffff);
		g.fillRect(15, 35, w - 30, h - 70);

		// stroke the same rect with a black line
		g.setColor(0x000000);
		g.drawRect(15, 35, w - 30, h - 70);

		// The title starts 10px below the top edge of the box.
		int y = 45;

		// place the title
		fontRed.drawString(g, title, (w - fontRed.stringWidth(title)) / 2, y);

		// padding below the title
		y += 20;

		// wrap the message to fit inside the dialog
		Vector lines = fontNormal.split("\n", fontNormal.wrapText(message, w - 50));

		// draw each line centered and move down the y point
		for (int i = 0; i < lines.size(); i++)
		{
			String line = (String) lines.elementAt(i);
			fontNormal.drawString(g, line, (w - fontNormal.stringWidth(line)) / 2, y);
			y += fontNormal.getHeight();
		}
	}
}
