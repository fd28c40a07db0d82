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
		catch (InterruptedException par1) {
			par1.printStackTrace();
		}
		finally {
			// This runs even if the sleep is interrupted, so openAmharicBible is always called, on
			// this thread.
			this.aboutSystems.openAmharicBible();
		}
	}
}
