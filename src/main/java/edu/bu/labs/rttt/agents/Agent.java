/*
 * Abstract base for a player in the recursive tic-tac-toe game. It fixes the player type at
 * construction and leaves three callbacks, each given a game view, for subclasses to implement.
 */
package edu.bu.labs.rttt.agents;

import edu.bu.labs.rttt.game.PlayerType;
import edu.bu.labs.rttt.game.RecursiveTicTacToeGame;
import edu.bu.labs.rttt.utils.Coordinate;
import edu.bu.labs.rttt.utils.Pair;

public abstract class Agent {
	
	/**
	 * Final and set only in the constructor, so an agent keeps one player type for life; the
	 * getter is final too.
	 */
	private final PlayerType myPlayerType;
	
	public Agent(final PlayerType myPlayerType) {
		this.myPlayerType = myPlayerType;
	}
	
	public final PlayerType getMyPlayerType() {
		return this.myPlayerType;
	}
	
	/**
	 * The opening move returns a pair of coordinates, while later moves return one.
	 */
	public abstract Pair<Coordinate, Coordinate> makeFirstMove(final RecursiveTicTacToeGame.RecursiveTicTacToeGameView game);
	public abstract Coordinate makeOtherMove(final RecursiveTicTacToeGame.RecursiveTicTacToeGameView game);
	public abstract void afterGameEnds(final RecursiveTicTacToeGame.RecursiveTicTacToeGameView game);	
}
