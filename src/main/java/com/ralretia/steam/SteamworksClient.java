/*
 * Wraps the Steamworks native API behind SteamClient. initialize loads the native libraries and,
 * only when init succeeds, builds the user, friends, utils and stats wrappers, each fed a proxy
 * callback. The proxy ignores every callback except a granted micro-transaction authorization,
 * whose order ID it stores in a field that waitForMicroTransactionAuthorization polls. The
 * remaining methods delegate to the wrappers, so they need a successful initialize first;
 * otherwise those fields stay null.
 */
package com.ralretia.steam;

import java.lang.reflect.Proxy;

import com.codedisaster.steamworks.*;

public class SteamworksClient implements SteamClient {

	private boolean initialized;
	private long authorizedOrderID;
	private SteamUser user;
	private SteamFriends friends;
	private SteamUtils utils;
	private SteamUserStats stats;

	public void shutdown() {
		if (initialized) {
			SteamAPI.shutdown();
			initialized = false;
		}
	}

	public void initialize() {
		try {
			SteamAPI.loadLibraries();
			initialized = SteamAPI.init();
		} catch (SteamException | UnsatisfiedLinkError e) {
			initialized = false;
		}
		if (initialized) {
			user = new SteamUser(callback(SteamUserCallback.class));
			friends = new SteamFriends(callback(SteamFriendsCallback.class));
			utils = new SteamUtils(callback(SteamUtilsCallback.class));
			stats = new SteamUserStats(callback(SteamUserStatsCallback.class));
		}
	}

	private <T> T callback(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			// The second argument is read as the order ID and the third as the authorized flag; a
			// denied authorization leaves the stored ID unchanged.
			if (method.getName().equals("onMicroTxnAuthorization") && (Boolean) args[2]) {
				authorizedOrderID = (Long) args[1];
			}
			// Null suits the callback methods, which return nothing.
			return null;
		}));
	}

	public boolean getInitialized() {
		return initialized;
	}

	public long getSteamID() {
		return SteamID.getNativeHandle(user.getSteamID());
	}

	public String getSteamUserName() {
		return friends.getPersonaName();
	}

	/**
	 * Polls up to retrieveLimit times about 100 ms apart, so 50 waits roughly five seconds.
	 * Callbacks fire only inside runCallbacks, so it runs on every pass.
	 */
	public boolean waitForMicroTransactionAuthorization(final int retrieveLimit, final long orderID) {
		for (int i = 0; i < retrieveLimit; i++) {
			SteamAPI.runCallbacks();
			if (authorizedOrderID == orderID) {
				return true;
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				// Restores the interrupt flag for callers.
				Thread.currentThread().interrupt();
				return false;
			}
		}
		return false;
	}

	public void requestCurrentStats() {
		stats.requestCurrentStats();
	}

	public boolean getAchievement(String achievementID) {
		return stats.isAchieved(achievementID, false);
	}

	public void setAchievement(String achievementID) {
		stats.setAchievement(achievementID);
	}

	public void clearAchievement(String achievementID) {
		stats.clearAchievement(achievementID);
	}

	public void storeStats() {
		stats.storeStats();
	}

	public boolean isOverlayEnabled() {
		return utils.isOverlayEnabled();
	}

	public void activateGameOverlayToStore(int appId) {
		friends.activateGameOverlayToStore(appId, SteamFriends.OverlayToStoreFlag.None);
	}

	public void activateGameOverlayToWebPage(String url) {
		friends.activateGameOverlayToWebPage(url, SteamFriends.OverlayToWebPageMode.Default);
	}
}
