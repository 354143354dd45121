// Stand-in for the Bukkit API's events: what a player's chat and sign events share.
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event {

	final Player player;
	public boolean cancelled;

	public Event(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

}
