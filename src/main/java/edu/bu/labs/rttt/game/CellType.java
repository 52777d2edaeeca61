package edu.bu.labs.rttt.game;

/**
 * The contents of a single cell on the board.
 */
public enum CellType
{
	EMPTY, X, O, UNAVAILABLE;
}
