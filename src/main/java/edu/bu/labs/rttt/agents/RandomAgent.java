/*
 * Implements an agent that plays random legal moves read from the game view. Its opening picks a
 * random board key from the available first moves and then a random cell from that board's set.
 * Later moves pick from the view's available moves. Each instance owns one unseeded Random, and it
 * does nothing when the game ends.
 */
package edu.bu.labs.rttt.agents;

import edu.bu.labs.rttt.game.PlayerType;
import edu.bu.labs.rttt.game.RecursiveTicTacToeGame;
import edu.bu.labs.rttt.utils.Coordinate;
import edu.bu.labs.rttt.utils.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class RandomAgent
    extends Agent
{

    private final Random random;

    public RandomAgent(final PlayerType myPlayerType) {
        super(myPlayerType);
        this.random = new Random();
    }

    public final Random getRandom() {
        return this.random;
    }

    @Override
    public Pair<Coordinate, Coordinate> makeFirstMove(final RecursiveTicTacToeGame.RecursiveTicTacToeGameView game) {
        final Map<Coordinate, Set<Coordinate>> firstMoves = game.getAvailableFirstMoves();
        List<Coordinate> firstMoveGameCoordinates = new ArrayList<Coordinate>(firstMoves.size());
        for(Coordinate gameCoordinate : firstMoves.keySet()) {
            firstMoveGameCoordinates.add(gameCoordinate);
        }

        // The two-step draw is not uniform over all first-move cells. With two boards holding 9
        // cells and 1 cell, the single cell is chosen with probability 1/2 and each of the 9 with
        // probability 1/18. An empty map makes nextInt throw.
        Coordinate gameCoordinate = firstMoveGameCoordinates.get(this.getRandom().nextInt(firstMoveGameCoordinates.size()));
        List<Coordinate> firstMoveCoordinates = new ArrayList<Coordinate>(firstMoves.get(gameCoordinate));
        Coordinate c = firstMoveCoordinates.get(this.getRandom().nextInt(firstMoveCoordinates.size()));
        return new Pair<Coordinate, Coordinate>(gameCoordinate, c);
    }

    @Override
    public Coordinate makeOtherMove(final RecursiveTicTacToeGame.RecursiveTicTacToeGameView game) {
        // The collection is copied into a list so a random index can pick from it; with no
        // available moves, nextInt(0) throws IllegalArgumentException.
        List<Coordinate> availableMoves = new ArrayList<Coordinate>(game.getAvailableMoves());
        return availableMoves.get(this.getRandom().nextInt(availableMoves.size()));
    }

    @Override
    public void afterGameEnds(final RecursiveTicTacToeGame.RecursiveTicTacToeGameView game) {
        // Do nothing.
    }
}
