/*
 * Checks the rules of recursive tic-tac-toe through short scripted games. The play helper turns
 * cell indices into coordinates and replays a fixed move list. Each test then checks board
 * contents, decided boards, game end and turn order. The last test checks that look-ahead views
 * return new states and leave the game untouched.
 */
package edu.bu.labs.rttt.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import edu.bu.labs.rttt.agents.RandomAgent;
import edu.bu.labs.rttt.utils.Coordinate;

import java.util.Arrays;

import org.junit.Test;

public class RecursiveTicTacToeGameTest
{

    // X fills board 4, its last cell sending play back into the full board
    private static final int[] FILL_BOARD_4 = {0, 4, 1, 4, 2, 4, 3, 4, 5, 4, 6, 4, 7, 4, 8, 4, 4};

    // cells and boards are numbered 0..8, row by row
    private static Coordinate cell(final int index)
    {
        return new Coordinate(index % 3, index / 3);
    }

    /**
     * firstBoard and cells[0] form the opening move. Each later index is played in whichever board
     * the game currently requires. cells must not be empty, and the game must not end before the
     * last move.
     */
    private static RecursiveTicTacToeGame play(final int firstBoard, final int... cells)
    {
        RecursiveTicTacToeGame game = new RecursiveTicTacToeGame();
        game.applyFirstMove(cell(firstBoard), cell(cells[0]));
        for(int i = 1; i < cells.length; ++i)
        {
            assertFalse(game.isGameOver());
            game.applyMove(cell(cells[i]));
        }
        return game;
    }

    @Test
    public void eachMoveIsPlayedInTheBoardThatTheLastCellNames()
    {
        // X takes board 1 cell 7, sending O to board 7. O takes cell 2 there, sending X to board
        // 2.
        RecursiveTicTacToeGame game = play(1, 7, 2);
        assertEquals(CellType.X, game.getGame(cell(1)).getCellType(cell(7)));
        assertEquals(CellType.O, game.getGame(cell(7)).getCellType(cell(2)));
        assertEquals(cell(2), game.getCurrentGameCoord());
        assertEquals(PlayerType.X, game.getCurrentPlayerType());
    }

    @Test
    public void threeInARowDecidesABoardAndThreeDecidedBoardsInARowWinTheGame()
    {
        // Starting in board 1, X ends up with cells 8, 6 and 7 of board 0 and cells 0, 6 and 3 of
        // board 2, and has 7 and 4 in board 1. The final cell 1 completes board 1's middle column
        // and so the top row of boards.
        final int[] moves = {7, 2, 0, 0, 8, 2, 6, 0, 6, 2, 3, 0, 7, 1, 4, 1, 1};
        // Holding back the last move lets the test check the position just before the win.
        RecursiveTicTacToeGame game = play(1, Arrays.copyOf(moves, moves.length - 1));
        assertEquals(PlayerType.X, game.getOutcome(cell(0)));
        assertEquals(PlayerType.X, game.getOutcome(cell(2)));
        assertNull(game.getOutcome(cell(1)));
        assertFalse(game.isGameOver());

        game.applyMove(cell(1));
        assertEquals(PlayerType.X, game.getOutcome(cell(1)));
        assertTrue(game.isGameOver());
        assertEquals(PlayerType.X, game.getOutcome());
    }

    @Test
    public void cellsLeadingToAFullBoardBecomeUnavailableAsACascade()
    {
        // the last move fills board 3; board 5's only empty cell leads there, which fills board 5 in turn
        RecursiveTicTacToeGame game = play(3, 3, 5, 5, 2, 3, 0, 3, 8, 5, 4, 3, 7, 5, 0, 5, 1, 3, 6, 5, 6,
                3, 1, 5, 7, 3, 2, 5, 8, 3, 4);
        // Board 5's cell 3 would lead to the full board 3, and board 4's cell 5 to board 5, which
        // the cascade filled. Cell 6 leads to board 6, which holds only two marks.
        assertEquals(CellType.UNAVAILABLE, game.getGame(cell(5)).getCellType(cell(3)));
        assertEquals(CellType.UNAVAILABLE, game.getGame(cell(4)).getCellType(cell(5)));
        assertEquals(CellType.EMPTY, game.getGame(cell(4)).getCellType(cell(6)));
        assertFalse(game.isGameOver());
    }

    @Test
    public void gameEndsInATieWhenTheCurrentBoardHasNoEmptyCell()
    {
        // X fills board 4 while O takes the centre of each other board, so X wins board 4 alone.
        // The last cell points back at the full board 4, ending the game with no winner.
        RecursiveTicTacToeGame game = play(4, FILL_BOARD_4);
        assertEquals(PlayerType.X, game.getOutcome(cell(4)));
        assertTrue(game.isGameOver());
        assertNull(game.getOutcome());
    }

    @Test
    public void playTurnMakesOneMoveForEachAgent()
    {
        RecursiveTicTacToeGame game = new RecursiveTicTacToeGame();
        game.addAgentX(new RandomAgent(PlayerType.X));
        game.addAgentO(new RandomAgent(PlayerType.O));
        game.playTurn();
        game.playTurn();
        // The first move plus one reply per player in each turn gives 4 moves, leaving X to play.
        assertEquals(4, game.getNumMovesMade());
        assertEquals(PlayerType.X, game.getCurrentPlayerType());

        // X's only move fills board 4 and ends the game, so O must not be asked for a move
        RecursiveTicTacToeGame over = play(4, Arrays.copyOf(FILL_BOARD_4, FILL_BOARD_4.length - 1));
        over.addAgentX(new RandomAgent(PlayerType.X));
        over.addAgentO(new RandomAgent(PlayerType.O));
        over.playTurn();
        assertTrue(over.isGameOver());
        // 16 moves were replayed and only X's 17th was added.
        assertEquals(17, over.getNumMovesMade());
    }

    @Test
    public void viewLooksAheadWithoutChangingTheGame()
    {
        RecursiveTicTacToeGame game = new RecursiveTicTacToeGame();
        RecursiveTicTacToeGame.RecursiveTicTacToeGameView view = game.getView();
        // Before the first move there are no ordinary moves. Every one of the 9 boards offers all
        // 9 cells.
        assertNull(view.getAvailableMoves());
        assertEquals(9, view.getAvailableFirstMoves().size());
        assertEquals(9, view.getAvailableFirstMoves().get(cell(4)).size());

        RecursiveTicTacToeGame.RecursiveTicTacToeGameView next = view.applyFirstMove(cell(4), cell(4));
        assertEquals(CellType.X, next.getGameView(cell(4)).getCellType(cell(4)));
        assertEquals(cell(4), next.getCurrentGameCoord());
        assertEquals(PlayerType.O, next.getCurrentPlayerType());
        assertEquals(8, next.getAvailableMoves().size());
        // Cell 4 of board 4 is already X's, so the view answers null rather than a new state.
        assertNull(next.applyMove(cell(4)));

        RecursiveTicTacToeGame.RecursiveTicTacToeGameView after = next.applyMove(cell(0));
        assertEquals(CellType.O, after.getGameView(cell(4)).getCellType(cell(0)));
        assertEquals(cell(0), after.getCurrentGameCoord());
        // A single board's view applies a move for a given player in the same way.
        assertEquals(CellType.O, next.getGameView(cell(4)).applyMove(cell(0), PlayerType.O).getCellType(cell(0)));
        assertNull(next.getGameView(cell(4)).applyMove(cell(4), PlayerType.O));

        // None of the look-ahead calls above changed the views they started from, or the game.
        assertEquals(CellType.EMPTY, next.getGameView(cell(4)).getCellType(cell(0)));
        assertEquals(CellType.EMPTY, view.getGameView(cell(4)).getCellType(cell(4)));
        assertEquals(0, game.getNumMovesMade());
    }

}
