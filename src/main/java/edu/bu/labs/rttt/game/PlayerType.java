package edu.bu.labs.rttt.game;

/**
 * The two players. The player using X makes the first move.
 */
public enum PlayerType
{
    X, O;
}
