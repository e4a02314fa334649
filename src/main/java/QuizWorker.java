public class QuizWorker extends Thread
{

	private Quiz quiz;
	private DataLoader task;

	public QuizWorker(Quiz quiz, DataLoader task)
	{
		this.quiz = quiz;
		this.task = task;
	}

	/**
	 * loadingComplete is called only if load returns normally; any exception ends the thread
	 * silently.
	 */
	public void run()
	{
		try
		{
			// run the loader
			task.load();

			// tell the quiz loading has finished
			this.quiz.loadingComplete();
		} catch (Exception ex)
		{
		}
	}
}
