package prod.nebula.eabg.task;

import java.util.Timer;
import java.util.TimerTask;

public abstract class TimerTaskUtil extends TimerTask {

	Timer timer = new Timer();
	
	/**
	 * 定时任务启动
	 * @param delay 延迟启动的毫秒数
	 * @param period 每个周期的秒数
	 */
	public void startTimer(long delay,long period ) {
		// Delay is in ms and period in seconds. A TimerTask can be scheduled only once, so a
		// second call throws IllegalStateException.
		timer.schedule(this, delay, period*1000);
	}
	
	/**
	 * 定时任务关闭
	 */
	public void stopTimer() {
		timer.cancel();
	}
	
}
