// Plain stand-in for the LeadBolt interstitial ad: loadAdToCache raises leadbolt_AdCached, loadAd leadbolt_AdLoaded.
package com.leadbolt.b4a;

import anywheresoftware.b4a.BA;

public class LeadBoltB4A {
	private BA ba;

	public void Initialize(BA ba, String sectionId) {
		this.ba = ba;
	}

	public void loadAdToCache() {
		ba.raiseEvent(this, "leadbolt_AdCached");
	}

	public void loadAd() {
		ba.raiseEvent(this, "leadbolt_AdLoaded");
	}
}
