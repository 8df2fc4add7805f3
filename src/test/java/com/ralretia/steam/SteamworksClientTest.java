/*
 * Checks that without a running Steam client, initialize fails quietly and shutdown is still safe
 * to call.
 */
package com.ralretia.steam;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class SteamworksClientTest {

	@Test
	public void staysUninitializedWithoutSteam() {
		SteamClient client = new SteamworksClient();
		client.initialize();
		assertFalse(client.getInitialized());
		client.shutdown();
	}
}
