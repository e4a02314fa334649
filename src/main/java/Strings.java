/**
 * Holds the quiz's static display text: soft-key labels, main-menu entries, help and about text,
 * and score and progress messages. Some messages carry $0 and $1 placeholders that fillOne and
 * fillTwo fill in. Only helpText and aboutTitle are final, so the other fields can be reassigned
 * while the app runs.
 */
public class Strings
{
	public static String appName = "Ultimate Nature Quiz";

	public static String menuLabel = "Menu";

	public static String useLabel = "Use";

	public static String backLabel = "Back";

	public static String continueLabel = "Continue";

	public static String cancelLabel = "Cancel";

	public static String okLabel = "OK";

	public static String selectLabel = "Select";

	public static String yesLabel = "Yes";

	public static String noLabel = "No";

	public static String exitLabel = "Exit";

	public static String deleteLabel = "Delete";

	public static String saveLabel = "Save";

	public static String nextQuestionLabel = "Next Question";

	public static String nextRoundLabel = "Next Round";

	// main menu options
	public static String[] menuItems = new String[]
	{
			"Start Quiz", "Score", "Instructions", "Settings", "GMG", "About", "Exit"
	};

	/**
	 * Must match the position of "GMG" in menuItems. The menu canvas uses it to skip that entry,
	 * both when drawing and when moving the selection, if GMG is unavailable, and otherwise shows
	 * the configured GMG title in its place.
	 */
	public static int gmgIndex = 4;

	/**
	 * Built once at class initialization from appName's value at that moment, so later changes to
	 * appName do not reach helpText or aboutTitle.
	 */
	public static final String helpText = "The "
			+ appName
			+ " contains 1,000 questions which appear in groups of 10 which are randomly generated.\n\nOnce a group of ten has been answered correctly the questions are cleared from the database and you then move on to the next 10.\n\nIf you get a question wrong you have to start another group of 10 randomly chosen questions. The aim is to answer all the questions correctly.\n\nThere are 3 difficulty settings that can be set through the 'Difficulty' option on the main menu. The difficulty settings are:\n\nNovice - You will be given the correct answer after each question.\n\nExpert - The answers to each question are not given, even if you get one wrong.\n\nTime Limit - You have 10 seconds to answer each question before the game moves onto the next one.\n\nYou can check your current score in the 'Score' section, and you can reset the game using the 'Reset' option (beware this sets your score back to 0).\n\nThe sound can be turned on or off by selecting the 'Sound' option on the main menu.\n\nIf you exit the game your current score will be saved until you come back.\n\n";

	public static final String aboutTitle = "About " + appName;

	public static String difficultyLabel = "Difficulty";

	public static String gameDifficultyTitle = "Game Difficulty";

	public static String noviceLabel = "Novice";

	public static String expertLabel = "Expert";

	public static String timeLimitLabel = "Time Limit";

	// Game
	// Static text
	public static String completedMessage = "\nCongratulations\n\nYou have Completed\n the game!!";

	/**
	 * Needs fillTwo: $0 takes the player's score and $1 takes the total.
	 */
	public static String scoreMessage = "\nYou Have Scored\n\n $0 out of $1";

	public static String scoreSummary = "You Have Scored $0 out of 10\n";

	public static String wellDoneMessage = "\nWell Done!\n\nContinue to the next\n10 questions";

	public static String scoreLabel = "Score";

	public static String questionProgress = "Question $0 of 10\n";

	public static String wrongAnswer = "Wrong!";

	public static String correctAnswer = "Correct!";

	public static String selectAnswerTitle = "Select An Answer";

	public static String selectAnswerPrompt = "Please select an answer.";

	public static String needHelpTitle = "Need a hand?";

	public static String easierMessage = "\n\nAs you're not doing so well\nI'll make it a bit easier for you.";

	public static String ohDearTitle = "Oh Dear";

	public static String notGoingWellMessage = "\n\nIt's not going very well is it, \nthis'll make it easier.";

	/**
	 * Utility replaces $0 with a 0 for example
	 */
	public static String fillOne(String string, String a)
	{
		// Only the first $0 is replaced; any later $0 stays in the text.
		return replacePlaceholder(string, "$0", a);
	}

	/**
	 * Utility replaces $0 with a 0 and $1 with a 1 for example
	 */
	public static String fillTwo(String string, String a, String b)
	{
		// $0 is filled first, then $1 is searched for in that result, e.g. fillTwo(scoreMessage,
		// "7", "10") gives "...You Have Scored\n\n 7 out of 10".
		return replacePlaceholder(replacePlaceholder(string, "$0", a), "$1", b);
	}

	private static String replacePlaceholder(String str, String placeHolder, String replacement)
	{
		// Finds the first occurrence only; for "Question $0 of 10\n" this is index 9, just after
		// "Question ".
		int i = str.indexOf(placeHolder);
		if (i >= 0)
		{
			StringBuffer newStr = new StringBuffer(str.substring(0, i));
			// A null replacement simply drops the placeholder from the text.
			if (replacement != null)
				newStr.append(replacement);
			newStr.append(str.substring(i + placeHolder.length()));
			return newStr.toString();
		}
		// With no placeholder present, the input string itself is returned unchanged.
		return str;
	}
}
