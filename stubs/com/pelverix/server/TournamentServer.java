// Stand-in for the tournament server (the game's server, not rebuilt here): in memory.
package com.pelverix.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TournamentServer {
	public record Player(String id, String name) {}
	public record Tournament(int id, String name) {}
	// score is null while the player has none.
	public record Entry(String playerId, Integer score) {}
	public record Challenge(String id, int tournamentId, String name, List<Entry> entries) {}

	private static final TournamentServer instance = new TournamentServer();

	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<Tournament> tournaments = new ArrayList<>();
	// Challenge id -> (tournament id, name); scores by player id, in join order.
	private final Map<String, Challenge> challenges = new LinkedHashMap<>();
	private final Map<String, Map<String, Integer>> scores = new LinkedHashMap<>();
	private String localPlayer;

	public static TournamentServer get() {
		return instance;
	}

	public synchronized void reset() {
		players.clear();
		tournaments.clear();
		challenges.clear();
		scores.clear();
		localPlayer = null;
	}

	public synchronized void addPlayer(String id, String name) {
		players.put(id, new Player(id, name));
	}

	// The player this device signs in as (null: nobody).
	public synchronized void setLocalPlayer(String id) {
		localPlayer = id;
	}

	public synchronized Player localPlayer() {
		if (localPlayer == null) {
			return null;
		}
		final Player p = players.get(localPlayer);
		return p != null ? p : new Player(localPlayer, null);
	}

	public synchronized void addTournament(int id, String name) {
		tournaments.add(new Tournament(id, name));
	}

	public synchronized List<Tournament> tournaments() {
		return new ArrayList<>(tournaments);
	}

	public synchronized void addChallenge(String id, int tournamentId, String name, String... playerIds) {
		challenges.put(id, new Challenge(id, tournamentId, name, List.of()));
		final Map<String, Integer> s = new LinkedHashMap<>();
		for (final String p : playerIds) {
			s.put(p, null);
		}
		scores.put(id, s);
	}

	// Player ids match whatever their case; a player not in the challenge joins it.
	public synchronized void setScore(String challengeId, String playerId, int score) {
		final Map<String, Integer> s = scores.get(challengeId);
		s.put(key(s, playerId), score);
	}

	public synchronized Integer score(String challengeId, String playerId) {
		final Map<String, Integer> s = scores.get(challengeId);
		return s == null ? null : s.get(key(s, playerId));
	}

	// The challenges the player is in, each with every participant's score or none.
	public synchronized List<Challenge> challengesOf(String playerId) {
		final List<Challenge> out = new ArrayList<>();
		for (final Challenge c : challenges.values()) {
			final Map<String, Integer> s = scores.get(c.id());
			if (s.containsKey(key(s, playerId))) {
				final List<Entry> e = new ArrayList<>();
				s.forEach((p, v) -> e.add(new Entry(p, v)));
				out.add(new Challenge(c.id(), c.tournamentId(), c.name(), e));
			}
		}
		return out;
	}

	private static String key(Map<String, Integer> s, String playerId) {
		for (final String p : s.keySet()) {
			if (p.equalsIgnoreCase(playerId)) {
				return p;
			}
		}
		return playerId;
	}
}
