/*
 * Models one square tic-tac-toe board of any size, tracking each cell, how many cells can still be
 * filled, whether the game has ended and who won. The mutable TicTacToeGame changes only through
 * applyMove and markUnavailable. getView copies the board cell by cell into the nested
 * TicTacToeGameView, which answers the same legality and win queries. A view produces successors
 * without changing itself: its applyMove rebuilds a game from the view, plays the move there and
 * returns a fresh view. Game-over and outcome are recomputed only inside the game's applyMove and
 * then stay fixed.
 */
package edu.bu.labs.rttt.game;

import edu.bu.labs.rttt.utils.Coordinate;

import java.util.HashSet;
import java.util.Set;

/**
 * Store all data needed to model a classic NxN Tic Tac Toe Game
 *
 */
public class TicTacToeGame
{

    /**
     * It's always nice to have a read-only view to an object when you don't want to let
     * people change stuff in the object.
     */
    public static class TicTacToeGameView
    {

        private final int numRows;
        private final int numCols;
        /**
         * The view's own copy of the board, indexed [row][col]. The constructor fills it once and
         * nothing writes it afterwards, so the view does not follow later moves on the game it
         * came from.
         */
        private final CellType[][] cells;
        private final int numRemainingCoords;
        private final boolean isGameOver;
        private final PlayerType outcome;

        private TicTacToeGameView(final TicTacToeGame game)
        {
            this.numRows = game.getNumRows();
            this.numCols = game.getNumCols();
            this.cells = new CellType[this.getNumRows()][this.getNumCols()];
            for(int i = 0; i < this.getNumRows(); ++i)
            {
                for(int j = 0; j < this.getNumCols(); ++j)
                {
                    this.cells[i][j] = game.getCellType(i, j);
                }
            }
            this.numRemainingCoords = game.getNumRemainingCoords();
            this.isGameOver = game.getIsGameOver();
            this.outcome = game.getOutcome();
        }

        public final int getNumRows() { return this.numRows; }
        public final int getNumCols() { return this.numCols; }
        private final CellType[][] getCells() { return this.cells; }
        public final int getNumRemainingCoords() { return this.numRemainingCoords; }
        public final boolean getIsGameOver() { return this.isGameOver; }
        public final PlayerType getOutcome() { return this.outcome; }

        public final CellType getCellType(int row, int col)
        {
            return this.getCells()[row][col];
        }

        public final CellType getCellType(Coordinate coordinate)
        {
            // Coordinates carry x as the column and y as the row, so y is passed first as the row
            // index. An off-board coordinate throws ArrayIndexOutOfBoundsException here.
            return this.getCellType(coordinate.getYCoordinate(), coordinate.getXCoordinate());
        }

        public boolean isInBounds(Coordinate coordinate) {
            int x = coordinate.getXCoordinate();
            int y = coordinate.getYCoordinate();
            return x >= 0 && x < this.getNumCols() && y >= 0 && y < this.getNumRows();
        }

        public boolean isLegalMove(Coordinate coordinate) {
            boolean isLegal = false;
            // Bounds are checked before the cell is read, so an off-board coordinate yields false
            // instead of an array index exception.
            if (this.isInBounds(coordinate)) {
                isLegal = this.getCellType(coordinate) == CellType.EMPTY;
            }
            return isLegal;
        }

        /**
         * A player wins by filling a whole row, a whole column or either diagonal. Every line is
         * scanned even after a win is found, and UNAVAILABLE cells block a line just as the
         * opponent's marks do.
         */
        public boolean didPlayerWin(PlayerType whichPlayer) {
            // Any player other than X is matched against O cells.
            CellType cell = whichPlayer == PlayerType.X ? CellType.X: CellType.O;
            boolean didWin = false;

            // check for a win in each row
            boolean isWinTmp;
            for(int y = 0; y < this.getNumRows(); ++y) {
                isWinTmp = true;
                for (int x = 0; x < this.getNumCols(); ++x) {
                    isWinTmp = isWinTmp && this.getCellType(y, x) == cell;
                }
                didWin = didWin || isWinTmp;
            }

            // check for a win in each col
            for(int x = 0; x < this.getNumCols(); ++x) {
                isWinTmp = true;
                for (int y = 0; y < this.getNumRows(); ++y) {
                    isWinTmp = isWinTmp && this.getCellType(y, x) == cell;
                }
                didWin = didWin || isWinTmp;
            }

            // check first diag win
            isWinTmp = true;
            // Both indices run over numRows, which relies on the board being square. On a 3x3
            // board the main diagonal visits (0,0), (1,1) and (2,2).
            for(int x = 0; x < this.getNumRows(); ++x) {
                isWinTmp = isWinTmp && this.getCellType(x, x) == cell;
            }
            didWin = didWin || isWinTmp;

            // check second diag win
            isWinTmp = true;
            for(int x = 0; x < this.getNumRows(); ++x) {
                // The anti-diagonal pairs row n-1-x with column x, so on 3x3 it visits (2,0),
                // (1,1) and (0,2).
                isWinTmp = isWinTmp && this.getCellType(this.getNumRows() - x - 1, x) == cell;
            }
            didWin = didWin || isWinTmp;

            return didWin;
        }

        /**
         * Collects every in-bounds EMPTY cell as a new Coordinate. An empty set means no moves
         * remain, whether the cells hold marks or are UNAVAILABLE. HashSet iteration order need
         * not match this row-major scan.
         */
        public Set<Coordinate> getAvailableMoves() {
            Set<Coordinate> availableMoves = new HashSet<Coordinate>();
            for (int y = 0; y < this.getNumRows(); ++y) {
                for (int x = 0; x < this.getNumCols(); ++x) {
                    Coordinate move = new Coordinate(x, y);
                    if (this.isLegalMove(move)) {
                        availableMoves.add(move);
                    }
                }
            }
            return availableMoves;
        }

        /**
         * Returns null for an illegal move. Otherwise it returns the successor view and leaves
         * this view unchanged, because the move is played on a new game built from it.
         */
        public TicTacToeGameView applyMove(Coordinate move, PlayerType player) {
            TicTacToeGameView result = null;
            TicTacToeGame game = new TicTacToeGame(this);
            if (game.isLegalMove(move)) {
                game.applyMove(move, player);
                result = game.getView();
            }
            return result;
        }

    }

    private final int numRows;
    private final int numCols;
    private CellType[][] cells;
    /**
     * Starts at numRows*numCols and drops by one for each played or UNAVAILABLE cell. Zero counts
     * as game over when applyMove next checks.
     */
    private int numRemainingCoords;
    private boolean isGameOver;
    /**
     * Null while play continues and also after a tie; X or O after a win.
     */
    private PlayerType outcome;

    /**
     * Builds a size x size board with every cell EMPTY. For example, a 3x3 board starts with 9
     * remaining coordinates.
     */
    public TicTacToeGame(int size) {
        this.numRows = size;
        this.numCols = this.numRows;
        this.cells = new CellType[this.getNumRows()][this.getNumCols()];
        // mark every cell to be empty
        for(int i = 0; i < this.getNumRows(); ++i) {
            for(int j = 0; j < this.getNumCols(); ++j) {
                this.cells[i][j] = CellType.EMPTY;
            }
        }
        this.numRemainingCoords = this.getNumRows()*this.getNumCols();
        this.isGameOver = false;
        this.outcome = null;
    }
    public TicTacToeGame() { this(3); }

    /**
     * Rebuilds a mutable game from a view by copying its cells one by one, so moves on the new
     * game do not alter the view.
     */
    public TicTacToeGame(final TicTacToeGameView gameView)
    {
        this.numRows = gameView.getNumRows();
        this.numCols = gameView.getNumCols();
        this.cells = new CellType[this.getNumRows()][this.getNumCols()];
        for(int i = 0; i < this.getNumRows(); ++i)
        {
            for(int j = 0; j < this.getNumCols(); ++j)
            {
                this.cells[i][j] = gameView.getCellType(i, j);
            }
        }
        this.numRemainingCoords = gameView.getNumRemainingCoords();
        this.isGameOver = gameView.getIsGameOver();
        this.outcome = gameView.getOutcome();
    }

    public final int getNumRows() { return this.numRows; }
    public final int getNumCols() { return this.numCols; }
    /**
     * Returns the live array rather than a copy. Writing through it changes the board without
     * adjusting numRemainingCoords or the game-over state.
     */
    public CellType[][] getCells() { return this.cells; }
    public int getNumRemainingCoords() { return this.numRemainingCoords; }
    public boolean getIsGameOver() { return this.isGameOver; }
    public PlayerType getOutcome() { return this.outcome; }

    private void setNumRemainingCoords(int newNumRemainingCoords) { this.numRemainingCoords = newNumRemainingCoords; }
    private void setIsGameOver(boolean newIsGameOver) { this.isGameOver = newIsGameOver; }
    private void setOutcome(PlayerType newOutcome) { this.outcome = newOutcome; }

    public CellType getCellType(int row, int col)
    {
        return this.getCells()[row][col];
    }

    public CellType getCellType(Coordinate coordinate)
    {
        return this.getCellType(coordinate.getYCoordinate(), coordinate.getXCoordinate());
    }

    private void setCellType(int row, int col, CellType newCellType)
    {
        this.getCells()[row][col] = newCellType;
    }

    private void setCellType(Coordinate coordinate, CellType newCellType)
    {
        this.setCellType(coordinate.getYCoordinate(), coordinate.getXCoordinate(), newCellType);
    }

    public boolean isInBounds(Coordinate coordinate) {
        int x = coordinate.getXCoordinate();
        int y = coordinate.getYCoordinate();
        return x >= 0 && x < this.getNumCols() && y >= 0 && y < this.getNumRows();
    }

    public boolean isLegalMove(Coordinate coordinate) {
        boolean isLegal = false;
        if (this.isInBounds(coordinate)) {
            isLegal = this.getCellType(coordinate) == CellType.EMPTY;
        }
        return isLegal;
    }

    /**
     * No legality check is made here. Playing an occupied cell overwrites it and still decrements
     * the remaining count, so isLegalMove must be checked first.
     */
    public void applyMove(Coordinate coordinate, PlayerType player) {
        // mutate the state
        this.setCellType(coordinate, player == PlayerType.X ? CellType.X : CellType.O);
        this.setNumRemainingCoords(this.getNumRemainingCoords() - 1);
        // The end is detected only once; after that the flag and outcome keep their first values
        // even if more moves are applied. Example: X at (0,0), (1,1) and (2,2) on 3x3 completes
        // the main diagonal, so the game ends with outcome X.
        if (!this.getIsGameOver() && this.isGameOver()) {
            this.setIsGameOver(true);
            this.setOutcome(this.calculateOutcome());
        }
    }

    /**
     * Blocks an in-bounds EMPTY cell and lowers the remaining count; any other cell is left alone.
     * The game-over flag is not re-evaluated here, so a board filled this way is marked over only
     * on the next applyMove.
     */
    public void markUnavailable(Coordinate coordinate) {
        if (this.isInBounds(coordinate) && this.getCellType(coordinate) == CellType.EMPTY) {
            this.setCellType(coordinate, CellType.UNAVAILABLE);
            this.setNumRemainingCoords(this.getNumRemainingCoords() - 1);
        }
    }

    /**
     * Uses the same line rules as the view's check but reads the live cells, so it reflects moves
     * made after any view was taken.
     */
    public boolean didPlayerWin(PlayerType whichPlayer) {
        CellType cell = whichPlayer == PlayerType.X ? CellType.X: CellType.O;
        boolean didWin = false;

        // check for a win in each row
        boolean isWinTmp;
        for(int y = 0; y < this.getNumRows(); ++y) {
            isWinTmp = true;
            for (int x = 0; x < this.getNumCols(); ++x) {
                isWinTmp = isWinTmp && this.getCellType(y, x) == cell;
            }
            didWin = didWin || isWinTmp;
        }

        // check for a win in each col
        for(int x = 0; x < this.getNumCols(); ++x) {
            isWinTmp = true;
            for (int y = 0; y < this.getNumRows(); ++y) {
                isWinTmp = isWinTmp && this.getCellType(y, x) == cell;
            }
            didWin = didWin || isWinTmp;
        }

        // check first diag win
        isWinTmp = true;
        for(int x = 0; x < this.getNumRows(); ++x) {
            isWinTmp = isWinTmp && this.getCellType(x, x) == cell;
        }
        didWin = didWin || isWinTmp;

        // check second diag win
        isWinTmp = true;
        for(int x = 0; x < this.getNumRows(); ++x) {
            isWinTmp = isWinTmp && this.getCellType(this.getNumRows() - x - 1, x) == cell;
        }
        didWin = didWin || isWinTmp;

        return didWin;
    }


    private boolean isGameOver() {
        // The game is over when either player holds a line or no coordinates remain. Because the
        // win checks run first, a last move that also completes a line still counts as a win.
        return this.didPlayerWin(PlayerType.X) || this.didPlayerWin(PlayerType.O) || this.getNumRemainingCoords() <= 0;
    }

    /**
     * Call after the game is over to know who won! Returns null on a tie.
     */
    public PlayerType calculateOutcome() {
        PlayerType outcome = null;
        // X is tested before O, so a board where both players hold a line reports X.
        if (this.didPlayerWin(PlayerType.X)) {
            outcome = PlayerType.X;
        } else if (this.didPlayerWin(PlayerType.O)) {
            outcome = PlayerType.O;
        }
        return outcome;
    }

    public TicTacToeGameView getView() {
        // Each call makes a new snapshot, and that snapshot does not change when this game is
        // later mutated.
        return new TicTacToeGameView(this);
    }

}
