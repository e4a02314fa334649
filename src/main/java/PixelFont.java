/*
 * Draws text from one image of 95 equal-width glyph cells, measures and wraps by fixed cell width,
 * and supplies the string splitter used across the game. drawString clips to each cell and shifts
 * the whole sheet so only the wanted glyph shows.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PixelFont
{
	// one row of equal cells, space to '~'
	private Image image;

	private int cellWidth, cellHeight;

	public PixelFont(String name)
	{
		try
		{
			image = Image.createImage(name + ".png");
		} catch (Exception ex)
		{
		}

		// A sheet 475 pixels wide gives cells 5 pixels wide.
		cellWidth = image.getWidth() / 95;
		cellHeight = image.getHeight();
	}

	public int getHeight()
	{
		return cellHeight;
	}

	public int stringWidth(String s)
	{
		return s.length() * cellWidth;
	}

	public void drawString(Graphics g, String s, int x, int y)
	{
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		for (int i = 0; i < s.length(); i++, x += cellWidth)
		{
			// clip to the cell and draw the sheet under it
			g.setClip(x, y, cellWidth, cellHeight);
			// For 'A', 33 places past space, with 5-pixel cells the sheet starts 165 pixels left
			// of x, so only that glyph lands in the clip.
			g.drawImage(image, x - (s.charAt(i) - ' ') * cellWidth, y, Graphics.TOP | Graphics.LEFT);
		}
		g.setClip(cx, cy, cw, ch);
	}

	// breaks at spaces so no line is wider than width
	public String wrapText(String text, int width)
	{
		StringBuffer out = new StringBuffer(text);
		int max = width / cellWidth, start = 0, space = -1;

		for (int i = 0; i < out.length(); i++)
		{
			char c = out.charAt(i);
			if (c == '\n')
			{
				start = i + 1;
				space = -1;
			} else if (c == ' ')
				space = i;

			// Once the current line passes max characters, its last space becomes a newline; a
			// line with no space stays as it is.
			if (i + 1 - start > max && space >= 0)
			{
				out.setCharAt(space, '\n');
				start = space + 1;
				space = -1;
			}
		}

		return out.toString();
	}

	public static Vector split(String delim, String text)
	{
		Vector pieces = new Vector();
		int i;
		// Adjacent delimiters give empty pieces, and text with no delimiter comes back as a single
		// piece.
		while ((i = text.indexOf(delim)) >= 0)
		{
			pieces.addElement(text.substring(0, i));
			text = text.substring(i + delim.length());
		}
		pieces.addElement(text);
		return pieces;
	}
}
