/*
 * Plays one full game between two random agents and checks each chosen move against the game's own
 * legal moves before applying it. The first move names both a board and a cell and is checked
 * against the per-board map of first moves. Later moves name only a cell and must appear in the
 * current list of available moves.
 */
package edu.bu.labs.rttt.agents;

import static org.junit.Assert.assertTrue;

import edu.bu.labs.rttt.game.PlayerType;
import edu.bu.labs.rttt.game.RecursiveTicTacToeGame;
import edu.bu.labs.rttt.utils.Coordinate;
import edu.bu.labs.rttt.utils.Pair;

import org.junit.Test;

public class RandomAgentTest
{

    @Test
    public void randomAgentsMakeOnlyLegalMovesForAWholeGame()
    {
        RecursiveTicTacToeGame game = new RecursiveTicTacToeGame();
        Agent agentX = new RandomAgent(PlayerType.X);
        Agent agentO = new RandomAgent(PlayerType.O);

        Pair<Coordinate, Coordinate> firstMove = agentX.makeFirstMove(game.getView());
        assertTrue(game.getView().getAvailableFirstMoves().get(firstMove.getFirst()).contains(firstMove.getSecond()));
        game.applyFirstMove(firstMove.getFirst(), firstMove.getSecond());
        while(!game.isGameOver())
        {
            // Whichever player the game says is to move gets to choose, so turn order comes from
            // the game and not from this loop.
            Agent agent = game.getCurrentPlayerType() == PlayerType.X ? agentX : agentO;
            Coordinate move = agent.makeOtherMove(game.getView());
            assertTrue(game.getView().getAvailableMoves().contains(move));
            game.applyMove(move);
        }
    }

}
