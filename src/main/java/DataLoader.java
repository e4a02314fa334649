import java.io.InputStream;
import java.util.Vector;

/**
 * Loads the questions from the bundled resource into questions, after the shared resources and the
 * stored settings.
 */
public class DataLoader
{
	private Quiz quiz;

	// each question: the question, the right answer, then three wrong ones
	public Vector questions = new Vector();

	public DataLoader(Quiz quiz)
	{
		this.quiz = quiz;
	}

	public void load() throws Exception
	{
		UiUtil.loadResources();
		GameSettings.load(quiz);

		// one question a line, fields split by '|'
		InputStream in = getClass().getResourceAsStream("/questions.txt");
		StringBuffer text = new StringBuffer();
		int c;
		// Each byte becomes one char, so only single-byte text reads correctly.
		while ((c = in.read()) != -1)
			text.append((char) c);
		in.close();

		// The trim drops a trailing newline, which would otherwise add an empty question.
		Vector lines = PixelFont.split("\n", text.toString().trim());
		for (int i = 0; i < lines.size(); i++)
		{
			Vector fields = PixelFont.split("|", (String) lines.elementAt(i));
			String[] q = new String[fields.size()];
			fields.copyInto(q);
			questions.addElement(q);
		}

		// one flag for each question
		GameSettings.cleared.setLength(questions.size());
	}
}
