package edu.bu.labs.rttt.game;

import edu.bu.labs.rttt.agents.Agent;
import edu.bu.labs.rttt.game.TicTacToeGame.TicTacToeGameView;
import edu.bu.labs.rttt.utils.Coordinate;
import edu.bu.labs.rttt.utils.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Recursive (Ultimate) Tic-Tac-Toe game
 */
public class RecursiveTicTacToeGame
{
    /**
     * Read-only view of the recursive tic tac toe game
     * Is this defensive programming at its best? Honestly, probably.
     * Will students leave it intact? Maybe.
     * Does it really add that much to run time and memory use? Not as such.
     * ... but who knows?
     */
    public static class RecursiveTicTacToeGameView
    {
        private final int                               numRows;
        private final int                               numCols;
        private final TicTacToeGameView[][]             gameBoard;
        private final PlayerType[][]                    outcomeBoard;
        private final int                               numMovesMade;
        private final int                               maxNumMoves;
        private final PlayerType                        currentPlayerType;
        private final Coordinate                        currentGameCoord;

        /**
         * Only way to construct a View - is from an actual RecursiveTicTacToeGame object
         */
        private RecursiveTicTacToeGameView(RecursiveTicTacToeGame g)
        {
            this.numRows            = g.getNumRows();
            this.numCols            = g.getNumCols();

            TicTacToeGameView[][] gb  = new TicTacToeGameView[this.getNumRows()][this.getNumCols()];
            // This is a fresh array, so later setOutcome calls on the game do not show through
            // this view.
            PlayerType[][] ob         = new PlayerType[this.getNumRows()][this.getNumCols()];
            for(int row = 0; row < this.getNumRows(); ++row)
            {
                for(int col = 0; col < this.getNumCols(); ++col)
                {
                    // Each sub-game is snapshotted through its own view rather than sharing the
                    // live TicTacToeGame.
                    gb[row][col] = g.getGame(row, col).getView();   // have to get a view from each TicTacToeGame
                    ob[row][col] = g.getOutcome(row, col);
                }
            }
            this.gameBoard          = gb;
            this.outcomeBoard       = ob;
            this.numMovesMade       = g.getNumMovesMade();
            this.maxNumMoves        = g.getMaxNumMoves();
            this.currentPlayerType  = g.getCurrentPlayerType();
            this.currentGameCoord   = g.getCurrentGameCoord();
        }

        public final int getNumRows() { return this.numRows; }
        public final int getNumCols() { return this.numCols; }

        ////////////////////// Access me, get noticed! //////////////////////  

        private TicTacToeGameView[][] getGameBoard() { return this.gameBoard; }
        private PlayerType[][] getOutcomeBoard() { return this.outcomeBoard; }

        public int getNumMovesMade() { return this.numMovesMade; }
        public final int getMaxNumMoves() { return this.maxNumMoves; }
        public PlayerType getCurrentPlayerType() { return this.currentPlayerType; }
        public Coordinate getCurrentGameCoord() { return this.currentGameCoord; }

        ////////////////////// The other way - an accessor //////////////////////  

        /**
         * View is already a view, so maybe I don't need to call this?
         */
        public TicTacToeGameView getGameView(int row, int col) { return this.getGameBoard()[row][col]; }
        public TicTacToeGameView getGameView(Coordinate c) {
            // y selects the row and x the column.
            return this.getGameView(c.getYCoordinate(), c.getXCoordinate());
        }

        public PlayerType getOutcome(int row, int col) { return this.getOutcomeBoard()[row][col]; }
        public PlayerType getOutcome(Coordinate c) {
            return this.getOutcome(c.getYCoordinate(), c.getXCoordinate());
        }

        ////////////////////// Game logic and simulation ////////////////////// 

        // maybe I should just make these exception safe (where they won't throw an exception if you give them a wrong input)
        public boolean isInBounds(Coordinate c) {
            // A null coordinate throws NullPointerException here.
            int x = c.getXCoordinate();
            int y = c.getYCoordinate();
            return ((x >= 0) && (x < this.getNumCols())
                 && (y >= 0) && (y < this.getNumRows()));
        }

        // Coordinate c is in the parent game, where each cell is a separate TicTacToeGame
        public boolean isLegalMove(Coordinate c, Coordinate passedMove)
        {
            boolean legal = false;
            if(this.isInBounds(c))
            {
                // An out-of-bounds parent coordinate yields false instead of an index exception.
                // The inner legality is left to the sub-game.
                TicTacToeGameView g = this.getGameView(c);
                legal = g.isLegalMove(passedMove);
            }
            return legal;
        }

        public boolean didPlayerWin(PlayerType myPlayerType)
        {   
            // Check rows
            boolean wonRowWise = false;
            for(int row = 0; row < this.getNumRows(); ++row)
            {
                boolean thisRowSolution = true;
                for(int col = 0; col < this.getNumCols(); ++col) {
                    // A null outcome, meaning undecided or drawn, never equals X or O, so it
                    // breaks the line.
                    thisRowSolution = thisRowSolution && ((this.getOutcome(row, col) == myPlayerType));
                }
                // true OR true == true
                // true OR false == true
                // false OR true == true
                // false OR false == false
                wonRowWise = wonRowWise || thisRowSolution;
            }

            // check columns
            boolean wonColumnWise = false;
            for(int col = 0; col < this.getNumCols(); ++col)
            {
                boolean thisColumnSolution = true;
                for(int row = 0; row < this.getNumRows(); ++row) {
                    thisColumnSolution = thisColumnSolution && ((this.getOutcome(row, col) == myPlayerType));
                }
                wonColumnWise = wonColumnWise || thisColumnSolution;
            }

            // check two diagonals
            boolean wonTLBRdiagonal = true; // TLBR = top-left to bottom-right
            boolean wonTRBLdiagonal = true; // TRBL = top-right to bottom-left
            for(int k = 0; k < this.getNumRows(); ++k)
            {
                wonTLBRdiagonal = wonTLBRdiagonal && ((this.getOutcome(k, k) == myPlayerType));
                // This is the anti-diagonal. For 3x3, k = 0, 1, 2 checks (2,0), (1,1) and (0,2).
                // Both diagonals assume a square board because they loop on numRows only.
                wonTRBLdiagonal = wonTRBLdiagonal && ((this.getOutcome(this.getNumRows() - k - 1, k) == myPlayerType));
            }

            return (wonRowWise || wonColumnWise || wonTLBRdiagonal || wonTRBLdiagonal);
        }

        public boolean canAnyMoveBeMade()
        {
            boolean canMove = true; // if currentGameCoord == null, that means I haven't started playing yet.

            Coordinate c = this.getCurrentGameCoord();
            if(c != null)
            {
                TicTacToeGameView g = this.getGameView(c);
                canMove = false;
                // Only the sub-game play is sent to counts. Empty cells in other sub-games do not
                // keep the game going.
                for(int row = 0; row < g.getNumRows(); ++row) {
                    for(int col = 0; col < g.getNumCols(); ++col) {
                        canMove |= (g.getCellType(row, col) == CellType.EMPTY);
                    }
                }
            } 

            return canMove;
        }

        /**
         * Note: Game is over when a player wins, all cells are marked,
         * or no move can be made in the current game.
         * A draw is a possibility
         */
        public boolean isGameOver()
        {
            boolean isPlayerOneWinner = this.didPlayerWin(PlayerType.X);
            boolean isPlayerTwoWinner = this.didPlayerWin(PlayerType.O);
            // numMovesMade only ever grows by one per move, so >= works as well as == here.
            boolean isBoardFull = (this.getNumMovesMade() >= this.getMaxNumMoves());
            
            boolean anyMoveCanBeMade = this.canAnyMoveBeMade();

            return (isPlayerOneWinner || isPlayerTwoWinner) || isBoardFull || (!anyMoveCanBeMade);
        }

        public PlayerType getOutcome()
        {  
            PlayerType outcome = null;
            // X is checked first, so if both players somehow hold a line, X is reported.
            if     (this.didPlayerWin(PlayerType.X)) { outcome = PlayerType.X; }
            else if(this.didPlayerWin(PlayerType.O)){ outcome = PlayerType.O; }

            // outcome may remain null if the game is a draw
            return outcome;
        }

        // Returns null before the first move, when there is no current game
        public Set<Coordinate> getAvailableMoves() 
        {
            Set<Coordinate> availCoords = null;
            if(this.getCurrentGameCoord() != null) {
                // Only moves inside the current sub-game are offered. Before the first move use
                // getAvailableFirstMoves instead.
                availCoords = this.getGameView(this.getCurrentGameCoord()).getAvailableMoves();
            }
            return availCoords;
        }

        /**
         * For each top-level cell, return a list of available moves you can do in that game
         */
        public Map<Coordinate, Set<Coordinate>> getAvailableFirstMoves()
        {
            Map<Coordinate, Set<Coordinate>> availMoves = new HashMap<>();
            for(int row = 0; row < this.getNumRows(); ++row)
            {
                for(int col = 0; col < this.getNumCols(); ++col)
                {
                    // Coordinate takes column first, then row, matching getGameView, which reads y
                    // as row and x as column.
                    Coordinate topLevel = new Coordinate(col, row);
                    TicTacToeGameView g = this.getGameView(topLevel);
                    // Every sub-game gets an entry, even one whose set of moves is empty, so
                    // callers must skip empty sets themselves.
                    availMoves.put(topLevel, g.getAvailableMoves());
                }
            }
            return availMoves;
        }

        ////////////////////// Cousin of the base class method //////////////////////  

        private RecursiveTicTacToeGameView applyMove(RecursiveTicTacToeGame gCopy, Coordinate cellCoord)
        {
            RecursiveTicTacToeGameView toReturn = null;
            // Legality is judged against the copy's current game. applyFirstMove sets that
            // coordinate on the copy before calling here.
            if(gCopy.isLegalMove(gCopy.getCurrentGameCoord(), cellCoord)) {
                gCopy.applyMove(cellCoord);
                toReturn = gCopy.getView();
            }
            return toReturn;
        }

        public RecursiveTicTacToeGameView applyMove(Coordinate cellCoord)
        {
            // The move is applied to a fresh game built from this view, so this view never
            // changes. The result is a new view, or null when the move is illegal.
            RecursiveTicTacToeGame gCopy = new RecursiveTicTacToeGame(this);
            return this.applyMove(gCopy, cellCoord);
        }

        public RecursiveTicTacToeGameView applyFirstMove(Coordinate gameCoord, Coordinate cellCoord)
        {
            RecursiveTicTacToeGame gCopy = new RecursiveTicTacToeGame(this);
            // Setting the coordinate on the copy alone keeps this view's currentGameCoord
            // untouched.
            gCopy.setCurrentGameCoord(gameCoord);
            return this.applyMove(gCopy, cellCoord);
        }

    }

    ////////////////////  Explicit method for the Game object  ////////////////////  

    private final int                               numRows;
    private final int                               numCols;
    private TicTacToeGame[][]                       gameBoard;
    private PlayerType[][]                          outcomeBoard;
    private int                                     numMovesMade;
    private final int                               maxNumMoves;
    private PlayerType                              currentPlayerType;
    private Coordinate                              currentGameCoord;
 
    private Agent                                   agentX;
    private Agent                                   agentO;

    public final int getNumRows() { return this.numRows; }
    public final int getNumCols() { return this.numCols; }

    private TicTacToeGame[][] getGameBoard() { return this.gameBoard; }
    private PlayerType[][] getOutcomeBoard() { return this.outcomeBoard; }

    public int getNumMovesMade() { return this.numMovesMade; }
    public final int getMaxNumMoves() { return this.maxNumMoves; }
    public PlayerType getCurrentPlayerType() { return this.currentPlayerType; }
    public Coordinate getCurrentGameCoord() { return this.currentGameCoord; }
    public Agent getAgentX() { return this.agentX; }
    public Agent getAgentO() { return this.agentO; }

    private void setNumMovesMade(int numMovesMade) { this.numMovesMade = numMovesMade; }
    private void setCurrentPlayerType(PlayerType currentPlayerType) { this.currentPlayerType = currentPlayerType; }
    /**
     * This is public so a copy can be pointed at a chosen sub-game before its first move.
     */
    public void setCurrentGameCoord(Coordinate currentGameCoord) { this.currentGameCoord = currentGameCoord; }
    private void setAgentX(Agent agentX) { this.agentX = agentX; }
    private void setAgentO(Agent agentO) { this.agentO = agentO; }


    public TicTacToeGame getGame(int row, int col) { return this.getGameBoard()[row][col]; }
    public TicTacToeGame getGame(Coordinate c) {
        // y selects the row and x the column.
        return this.getGame(c.getYCoordinate(), c.getXCoordinate());
    }

    public PlayerType getOutcome(int row, int col) { return this.getOutcomeBoard()[row][col]; }
    public PlayerType getOutcome(Coordinate c) {
        return this.getOutcome(c.getYCoordinate(), c.getXCoordinate());
    }
    private void setOutcome(int row, int col, PlayerType o) { this.getOutcomeBoard()[row][col] = o; }
    private void setOutcome(Coordinate c, PlayerType o) {
        this.setOutcome(c.getYCoordinate(), c.getXCoordinate(), o);
    }

    /**
     * Constructor
     */
    public RecursiveTicTacToeGame()
    {
        // Default Ultimate Tic-Tac-Toe is 3x3
        this.numRows = 3;
        this.numCols = 3;

        TicTacToeGame[][] gb  = new TicTacToeGame[this.getNumRows()][this.getNumCols()];
        PlayerType[][] ob     = new PlayerType[this.getNumRows()][this.getNumCols()];
        for(int row = 0; row < this.getNumRows(); ++row) {
            for(int col = 0; col < this.getNumCols(); ++col) {
                gb[row][col] = new TicTacToeGame();
                ob[row][col] = null;
            }
        }
        this.gameBoard          = gb;
        this.outcomeBoard       = ob;
        this.numMovesMade       = 0;
        // Inner cells times outer cells: (3*3)*(3*3) = 81. isGameOver treats reaching this count
        // as a full board.
        this.maxNumMoves        = (this.getNumRows() * this.getNumCols()) * (this.getNumRows() * this.getNumCols()); // 3x3 two-level means 81 total cells
        this.currentPlayerType  = PlayerType.X;  // TODO: Is this the default we want?
        // Null marks that no sub-game has been chosen yet. canAnyMoveBeMade and getAvailableMoves
        // rely on it.
        this.currentGameCoord   = null;
        this.agentX             = null;
        this.agentO             = null;
    }

    /**
     * Constructor for making a potential game
     */
    public RecursiveTicTacToeGame(RecursiveTicTacToeGameView view)
    {
        this.numRows                = view.getNumRows();
        this.numCols                = view.getNumCols();

        TicTacToeGame[][] gb  = new TicTacToeGame[this.getNumRows()][this.getNumCols()];
        PlayerType[][] ob     = new PlayerType[this.getNumRows()][this.getNumCols()];
        for(int row = 0; row < this.getNumRows(); ++row)
        {
            for(int col = 0; col < this.getNumCols(); ++col)
            {
                gb[row][col] = new TicTacToeGame(view.getGameView(row, col));
                ob[row][col] = view.getOutcome(row, col);
            }
        }
        this.gameBoard              = gb;
        this.outcomeBoard           = ob;
        this.numMovesMade           = view.getNumMovesMade();
        this.maxNumMoves            = view.getMaxNumMoves();
        this.currentPlayerType      = view.getCurrentPlayerType();
        this.currentGameCoord       = view.getCurrentGameCoord();
        // Agents are not carried over from the view, so a game built this way cannot run playTurn.
        this.agentX                 = null;
        this.agentO                 = null;
    }

    public void addAgentX(Agent x)
    {
        // Only the first non-null agent sticks, and later calls are ignored. Passing null leaves
        // the slot open.
        if(this.getAgentX() == null)
        {
            this.setAgentX(x);
        } else 
        {
            // do nothing... agent X has already been added
        }
    }

    public void addAgentO(Agent o)
    {
        // Only the first non-null agent sticks, and later calls are ignored. Passing null leaves
        // the slot open.
        if(this.getAgentO() == null)
        {
            this.setAgentO(o);
        } else 
        {
            // do nothing... agent O has already been added
        }
    }

    // maybe I should just make these exception safe (where they won't throw an exception if you give them a wrong input)
    public boolean isInBounds(Coordinate c) {
        // A null coordinate throws NullPointerException here.
        int x = c.getXCoordinate();
        int y = c.getYCoordinate();
        return ((x >= 0) && (x < this.getNumCols())
             && (y >= 0) && (y < this.getNumRows()));
    }

    // Coordinate c is in the parent game, where each cell is a separate TicTacToeGame
    public boolean isLegalMove(Coordinate c, Coordinate passedMove)
    {
        boolean legal = false;
        // An out-of-bounds parent coordinate yields false instead of an index exception. The inner
        // legality is left to the sub-game.
        if(this.isInBounds(c))
        {
            TicTacToeGame g = this.getGame(c);
            legal = g.isLegalMove(passedMove);
        }
        return legal;
    }

    /**
     * Puts the current player's marker into the current TicTacToeGame at the given coordinate,
     * then moves play to the game at that coordinate, switches players and marks unreachable cells
     */
    public void applyMove(Coordinate cellCoord)
    {
        // This requires currentGameCoord to be set already. A null coordinate reaches getGame and
        // fails, which is why the first move goes through applyFirstMove.
        Coordinate currCoord       = this.getCurrentGameCoord();
        PlayerType currPlayerType  = this.getCurrentPlayerType();

        // get the currently active game
        TicTacToeGame currGame   = this.getGame(currCoord);

        // apply the next move!
        currGame.applyMove(cellCoord, currPlayerType);

        // check if current game is over before updating the state
        if(currGame.getIsGameOver())
        {
            // The parent outcome is only written once the sub-game reports it is over. Until then
            // that slot stays null and counts for neither player in didPlayerWin.
            this.setOutcome(currCoord, currGame.getOutcome());  // inner level game (e.g. 3x3 "board" within 1x9, 3x9, 3x3, etc) is now decided..
        }

        // The move count is bumped and the player switched before the cascade, so isGameOver sees
        // the new count even if the cascade marks nothing.
        this.setNumMovesMade(this.getNumMovesMade() + 1);
        // The inner cell just played becomes the next parent coordinate. For example, playing
        // (2,0) in any sub-game sends the opponent to the sub-game at column 2, row 0.
        this.setCurrentGameCoord(cellCoord);

        // Change player
        this.changePlayer();

        // now let's eliminate all unreachable cells... might occur as a cascade!
        // this boolean keeps me in a loop as long as we keep finding games that are unreachable
        // if you go through an entire iteration without any board update then all unreachable boards have been found
        boolean boardUpdated = false;
        // The pass repeats until a whole sweep marks nothing. Marking a cell can empty another
        // sub-game's remaining moves, which then makes cells pointing at that sub-game unreachable
        // too.
        do {
            boardUpdated = false;
            for(int parentRow = 0; parentRow < this.getNumRows(); ++parentRow)
            {
                for(int parentCol = 0; parentCol < this.getNumCols(); ++parentCol)
                {
                    // check through each board
                    TicTacToeGame g = this.getGame(parentRow, parentCol);
                    for(int row = 0; row < g.getNumRows(); ++row)
                    {
                        for(int col = 0; col < g.getNumCols(); ++col)
                        {
                            // The cell's inner row and col also name the sub-game that a move
                            // there would send play to, so this indexes the parent board with
                            // inner coordinates. That only works while each sub-game has the same
                            // dimensions as the parent board.
                            if((g.getCellType(row, col) == CellType.EMPTY) && (this.getGame(row, col).getNumRemainingCoords() == 0))
                            {
                                // if this cell is empty and the sub-game it leads to has no remaining moves, mark it as unreachable
                                boardUpdated |= true;   // update me to true if this assignment ever happens.
                                g.markUnavailable(new Coordinate(col, row));
                            }
                        }
                    }
                }
            }
        } while(boardUpdated);
    }

    public void applyFirstMove(Coordinate gameCoord, Coordinate cellCoord)
    {
        // An illegal first move is dropped silently and leaves the game unchanged. In particular,
        // currentGameCoord stays null.
        if(this.isLegalMove(gameCoord, cellCoord))
        {
            this.setCurrentGameCoord(gameCoord);
            this.applyMove(cellCoord);
        } else
        {
            // do nothing.. move isn't legal
        }
    }

    public void changePlayer()
    {
        // Anything other than X, including null, switches to X.
        this.setCurrentPlayerType(this.getCurrentPlayerType() == PlayerType.X ? PlayerType.O : PlayerType.X);
    }

    ////////////////////// Cousin methods to the view //////////////////////  

    public boolean didPlayerWin(PlayerType myPlayerType)
    {   
        // Check rows
        boolean wonRowWise = false;
        for(int row = 0; row < this.getNumRows(); ++row)
        {
            boolean thisRowSolution = true;
            for(int col = 0; col < this.getNumCols(); ++col) {
                // A null outcome, meaning undecided or drawn, never equals X or O, so it breaks
                // the line.
                thisRowSolution = thisRowSolution && ((this.getOutcome(row, col) == myPlayerType));
            }
            // true OR true == true
            // true OR false == true
            // false OR true == true
            // false OR false == false
            wonRowWise = wonRowWise || thisRowSolution;
        }

        // check columns
        boolean wonColumnWise = false;
        for(int col = 0; col < this.getNumCols(); ++col)
        {
            boolean thisColumnSolution = true;
            for(int row = 0; row < this.getNumRows(); ++row) {
                thisColumnSolution = thisColumnSolution && ((this.getOutcome(row, col) == myPlayerType));
            }
            wonColumnWise = wonColumnWise || thisColumnSolution;
        }

        // check two diagonals
        boolean wonTLBRdiagonal = true; // TLBR = top-left to bottom-right
        boolean wonTRBLdiagonal = true; // TRBL = top-right to bottom-left
        for(int k = 0; k < this.getNumRows(); ++k)
        {
            wonTLBRdiagonal = wonTLBRdiagonal && ((this.getOutcome(k, k) == myPlayerType));
            // This is the anti-diagonal. For 3x3, k = 0, 1, 2 checks (2,0), (1,1) and (0,2). The
            // loop assumes a square board.
            wonTRBLdiagonal = wonTRBLdiagonal && ((this.getOutcome(this.getNumRows() - k - 1, k) == myPlayerType));
        }

        return (wonRowWise || wonColumnWise || wonTLBRdiagonal || wonTRBLdiagonal);
    }

    public boolean canAnyMoveBeMade()
    {
        boolean canMove = true; // if currentGameCoord == null, that means I haven't started playing yet.

        Coordinate c = this.getCurrentGameCoord();
        if(c != null)
        {
            TicTacToeGame g = this.getGame(c);
            canMove = false;
            // Only the sub-game play is sent to counts. Empty cells in other sub-games do not keep
            // the game going.
            for(int row = 0; row < g.getNumRows(); ++row) {
                for(int col = 0; col < g.getNumCols(); ++col) {
                    canMove |= (g.getCellType(row, col) == CellType.EMPTY);
                }
            }
        } 

        return canMove;
    }

    /**
     * Note: Game is over when a player wins, all cells are marked,
     * or no move can be made in the current game.
     * A draw is a possibility
     */
    public boolean isGameOver()
    {
        boolean isPlayerOneWinner = this.didPlayerWin(PlayerType.X);
        boolean isPlayerTwoWinner = this.didPlayerWin(PlayerType.O);
        // numMovesMade only ever grows by one per move, so >= works as well as == here.
        boolean isBoardFull = (this.getNumMovesMade() >= this.getMaxNumMoves());
        
        boolean anyMoveCanBeMade = this.canAnyMoveBeMade();

        return (isPlayerOneWinner || isPlayerTwoWinner) || isBoardFull || (!anyMoveCanBeMade);
    }

    public PlayerType getOutcome()
    {  
        PlayerType outcome = null;
        // X is checked first, so if both players somehow hold a line, X is reported.
        if     (this.didPlayerWin(PlayerType.X)) { outcome = PlayerType.X; }
        else if(this.didPlayerWin(PlayerType.O)){ outcome = PlayerType.O; }

        // outcome may remain null if the game is a draw
        return outcome;
    }

    public void playTurn()
    {
        final Agent agentX = this.getAgentX();
        final Agent agentO = this.getAgentO();

        // The count is zero only before any move, so Agent X always makes the first move. Both
        // agents must have been added, or the calls below fail on null.
        if(this.getNumMovesMade() == 0)
        {
            Pair<Coordinate, Coordinate> firstMove = agentX.makeFirstMove(this.getView());
            System.out.println("[INFO] RTTTG.playTurn: first move! Agent X going @ " + firstMove.getFirst() + " => " + firstMove.getSecond());
            this.applyFirstMove(firstMove.getFirst(), firstMove.getSecond());

        } else
        {
            Coordinate move = agentX.makeOtherMove(this.getView());
            System.out.println("[INFO] RTTTG.playTurn: Agent X going @ " + this.getCurrentGameCoord() + " => " + move);
            this.applyMove(move);
        }

        // Agent O moves only when X's move did not end the game, so one call covers at most one
        // move per player.
        if(!this.isGameOver())
        {
            Coordinate move = agentO.makeOtherMove(this.getView());
            System.out.println("[INFO] RTTTG.playTurn: Agent O going @ " + this.getCurrentGameCoord() + " => " + move);
            this.applyMove(move);
        }
    }

    ////////////////////// To View class //////////////////////  

    public RecursiveTicTacToeGameView getView()
    {
        // Each call builds a new snapshot, so a view taken earlier does not follow later moves.
        return new RecursiveTicTacToeGameView(this);
    }

}
