package matrix.db;

import com.matrixone.jdl.bosStateBranchSt;

import java.io.Serializable;

import matrix.util.MatrixException;

/**
 * This class represents a branch object.
 * A branch object is a branch that begins at a state.
 *
 * @see matrix.db.StateBranchList
 */
public final class StateBranch implements Serializable
{
    private String _name;
    private boolean _isDefaultBranch;
    private boolean _wasTaken;
    private boolean _isNextBranch;
    private Context _context;
    private BusinessObject _bo;
    private State _parent;

    /**
     * The constructor.
     *
     * @param brState  the branch data from the broker
     * @param context  the user's context object
     * @param bo       the business object the branch belongs to
     * @param parent   the state the branch begins at
     */
    StateBranch(
        bosStateBranchSt brState,
        Context context,
        BusinessObject bo,
        State parent)
    {
        // The flags are copied once here, so they show the branch as it was when built and never
        // refresh.
        this._name = brState.name;
        this._isDefaultBranch = brState.isDefaultBranch;
        this._wasTaken = brState.branchWasTaken;
        this._isNextBranch = brState.isNextBranch;
        this._context = context;
        this._bo = bo;
        this._parent = parent;
    }

    /**
     * Retrieves the name of the branch object.
     *
     * @return  name of branch object
     */
    public String getName()
    {
        return this._name;
    }

    /**
     * @return whether this branch is default or not.
     */
    public boolean isDefault()
    {
        return this._isDefaultBranch;
    }

    /**
     * Retrieves whether the branch was taken.
     *
     * @return true if branch was taken, false otherwise
     */
    public boolean wasTaken()
    {
        return this._wasTaken;
    }

    /**
     * Retrieves whether the branch is the next branch.
     *
     * @return true if branch is next one; false otherwise
     */
    public boolean isNext() {
        return this._isNextBranch;
    }

    /**
     * Retrieves signatures for this branch.
     *
     * @return a list of signatures
     * @exception MatrixException if the operation fails, an exception is thrown
     */
    public SignatureList getSignatures()
        throws MatrixException
    {
        // Signatures are fetched again on every call, keyed by the parent state name and this
        // branch name.
        return this._bo.getSignatures(
            this._context,
            this._parent.getName(),
            this._name);
    }
}
