package com.ralretia.steam;

/**
 * Contract for the Steam features the game uses: user identity, microtransaction authorization,
 * stats and achievements, and the Steam Overlay.
 */
public interface SteamClient {
	
	/**
	 * Counterpart to initialize(), for shutting down the Steam API library.
	 */
	public void shutdown();

	/**
	 *   Initialize the Steam API library
	 *   
	 */
	public void initialize();

	/**
	 *   Has the Steam API library been initialized successfully
	 *   
	 */
	public boolean getInitialized();
	
	/**
	 *   Return the unique Steam id for the current user
	 *   
	 */
	public long getSteamID();
	
	/**
	 *   Return the Steam user name
	 *   
	 */
	public String getSteamUserName();
	
	/**
	 *   Wait for microtransaction authorization
	 *   
	 */
	public boolean waitForMicroTransactionAuthorization(final int retrieveLimit, final long orderID);

	/**
	 *   Request the current state of stats and achievements
	 *   
	 */
	public void requestCurrentStats();
	
	/**
	 *   Check if the user has already unlock achievement or not
	 *   
	 */
	public boolean getAchievement(String achievementID);

	/**
	 *   Unlock the given achievement
	 *   
	 */
	public void setAchievement(String achievementID);

	/**
	 *   Clear the given achievement
	 *   
	 */
	public void clearAchievement(String achievementID);

	/**
	 *   Store achievements and statistics
	 *   
	 */
	public void storeStats();

	/**
	 * Reports whether the Steam Overlay is enabled; the activateGameOverlay methods below open
	 * that overlay.
	 */
	public boolean isOverlayEnabled();

	/**
	 *   Activates the Steam Overlay to the Steam store page for the provided app
	 *   
	 */
	public void activateGameOverlayToStore(int appId);

	/**
	 *   Activates the Steam Overlay to a web page. The web page is any URL supported by Steam's embedded CEF web browser.
	 * 
	 *   Specity a fully qualified address with the protocol (e.g., "http://google.com") 
	 *   
	 */
	public void activateGameOverlayToWebPage(String url);
}
