package com.selvelin.zoe_bible;

class AboutSplashThread extends Thread
{
	final AboutFynSystems aboutSystems;
	
	AboutSplashThread(final AboutFynSystems aboutSystems) {
		this.aboutSystems = aboutSystems;
	}
	
	@Override
	public void run() {
		try {
			Thread.sleep(1500L);
		}
		catch (InterruptedException e) {
			e.printStackTrace();
		}
		finally {
			// This runs even if the sleep is interrupted, on this thread. A splash the user has
			// left is finishing (it finishes on pause) and opens nothing.
			if (!this.aboutSystems.isFinishing())
				this.aboutSystems.openAmharicBible();
		}
	}
}
