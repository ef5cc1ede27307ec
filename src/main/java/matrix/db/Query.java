package matrix.db;

import com.matrixone.jdl.bosActiveVisualsSt;
import com.matrixone.jdl.bosBusinessObjectReturnSt;
import com.matrixone.jdl.bosQuery;
import com.matrixone.jdl.bosQueryClauseSt;
import com.matrixone.jdl.bosQuerySetSt;
import com.matrixone.jdl.bosQuerySt;
import com.matrixone.jdl.bosSelectObjectsDataSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Provides methods for creating, managing, and running queries against
 * the database.
 * A Query instance searches the database for a set of business objects by
 * setting search criteria using the instance's class methods and calling
 * Query.evaluate() to return a list of objects matching the criteria.
 *
 */
public class Query extends ErrorObject<Query> {

    /**
     * Set only by the constructors: false for the no-argument form, true for the named form. No
     * method in this class reads it.
     */
    private boolean    _persistentQuery;
    private boolean    _queryTrigger = false;
    /**
     * These defaults are what every request struct receives if no setter is called: "*" for each
     * pattern, empty strings for the where and full-text fields, and a limit of 0.
     */
    private String     _typePattern = "*";
    private String     _namePattern = "*";
    private String     _revisionPattern = "*";
    private String     _ownerPattern = "*";
    private String     _vaultPattern = "*";
    private String     _whereExpression = "";
    private String     _searchText = "";
    private String     _searchFormat = "";
    private boolean    _expandTypes =  true;
    /**
     * Stored as a short, so the limit can never exceed 32767. setObjectLimit takes a short, so
     * callers with an int must narrow it themselves.
     */
    private short      _findLimit = 0;
    private boolean    _caseSensitiveOverride = false;




    /**
     * Default constructor.
     */
    public Query() {
        _persistentQuery = false;
    }

    /**
     * Constructor for a persistent query.
     * The search criteria of a persistent query are stored in the
     * database and can be read with open().
     *
     * @param aName  name of the persistent query
     *
     */
    public Query(String aName) {
        // The name goes to the superclass. Every server call below sends it back through
        // getName().
        super(aName);

        _persistentQuery = true;
    }

    /**
     * Sets the type query search criterion.
     *
     * @param aType  the type pattern wildcard
     *
     */
    public void setBusinessObjectType(String aType) {
        _typePattern = aType;
    }

    /**
     * Sets the expand types query search criterion.
     *
     * @param aExpandType  the expand types flag
     *
     */
    public void setExpandType(boolean aExpandType) {
        _expandTypes = aExpandType;
    }
    /**
     * Sets the name query search criterion.
     *
     * @param aName  the name pattern wildcard
     *
     */
    public void setBusinessObjectName(String aName) {
        _namePattern = aName;
    }

    /**
     * Sets the revision query search criterion.
     *
     * @param aRevision  the revision pattern wildcard
     *
     */
    public void setBusinessObjectRevision(String aRevision) {
        _revisionPattern = aRevision;
    }

    /**
     * Sets the owner query search criterion.
     *
     * @param aOwner  the owner pattern wildcard
     *
     */
    public void setOwnerPattern(String aOwner) {
        _ownerPattern = aOwner;
    }

    /**
     * Sets the Lattice query search criterion.
     * Same as setVaultPattern().
     *
     * @param aLattice  the Lattice pattern wildcard
     *
     */
    public void setLatticePattern (String aLattice) {
        // Delegates so that lattice and vault always share the single _vaultPattern field. There
        // is no separate lattice state.
        setVaultPattern (aLattice);
    }

    /**
     * Sets the vault query search criterion.
     *
     * @param aVault  the Vault pattern wildcard
     *
     */
    public void setVaultPattern(String aVault) {
        _vaultPattern = aVault;
    }

    /**
     * Sets the object 'where' select expression.
     *
     * @param aWhere  the where statement
     *
     */
    public  void  setWhereExpression(String aWhere) {
          _whereExpression = aWhere;
    }

    /**
     * Sets the limit of the number of objects retrieved by the query.
     *
     * @param aLimit  the limit of the number of objects retrieved
     *
     */
    public void setObjectLimit(short aLimit) {
        _findLimit = aLimit;
    }

    /**
     * Sets the case sensitive override.
     *
     * @param aCaseSensitiveOverride  true if case sensitive override is in effect
     *
     */
    public  void  setCaseSensitiveOverride(boolean aCaseSensitiveOverride) {
        _caseSensitiveOverride = aCaseSensitiveOverride;
    }

    /**
     * Sets the full text search expression for the index query
     *
     * @param aSearchText  the full text search expression for the index query
     *
     */
    public  void  setSearchText(String aSearchText) {
        _searchText = aSearchText;
    }

    /**
     * Sets the full text search format for the index query
     *
     * @param aSearchFormat  the full text search format for the index query
     *
     */
    public void setSearchFormat(String aSearchFormat) {
        _searchFormat = aSearchFormat;
    }

    /**
     * Sets the flag to determine whether to trigger queries.
     * By default, the trigger parameter is 'false'.  If this setQueryTrigger
     * is set to 'true', queries are triggered.
     *
     * @param aQueryTrigger flag that determines whether triggers should
     *                      execute when performing queries.
     */
    public void setQueryTrigger(boolean aQueryTrigger) {
        _queryTrigger = aQueryTrigger;
    }

    /**
     * Gets the type query search criterion.
     *
     * @return type pattern
     *
     */
    public  String getBusinessObjectType() {
         return _typePattern;
    }

    /**
     * Gets the name query search criterion.
     *
     * @return name pattern
     *
     */
    public  String getBusinessObjectName() {
        return _namePattern;
    }

    /**
     * Gets the revision query search criterion.
     *
     * @return revision pattern
     *
     */
    public  String getBusinessObjectRevision() {
        return _revisionPattern;
    }

    /**
     * Gets the owner query search criterion.
     *
     * @return owner pattern
     *
     */
    public  String getOwnerPattern() {
        return _ownerPattern;
    }

   /**
     * Gets the Lattice query search criterion.
     * Same as getVaultPattern().
     *
     * @return Lattice pattern
     *
     */
    public  String getLatticePattern() {
        return getVaultPattern();
    }


    /**
     * Gets the vault query search criterion.
     *
     * @return Vault pattern
     *
     */
    public  String getVaultPattern() {
        return _vaultPattern;
    }

    /**
     * Gets the object 'where' select expression.
     *
     * @return the where statement
     *
     */
    public  String getWhereExpression() {
        return _whereExpression;
    }

    /**
     * Gets the limit of the number of objects retrieved by the query.
     *
     * @return the limit of the number of objects retrieved
     *
     */
    public short getObjectLimit() {
        return _findLimit;
    }

   /**
     * Gets the expand Types query search criterion.
     *
     * @return expand (true) or no expand (false) Types pattern
     *
     */
    public boolean getExpandTypes() {
        return _expandTypes;
    }

   /**
     * Gets the full text search expression for the index query.
     *
     * @return search expression for the index query
     *
     */
    public String getSearchText() {
        return _searchText;
    }

   /**
     * Gets the full text search format for the index query.
     *
     * @return search format for the index query
     *
     */
    public String getSearchFormat() {
        return _searchFormat;
    }

    /**
     * Gets the flag that indicates whether to trigger queries.
     *
     * @return true to trigger queries; otherwise false.
     */
     public boolean getQueryTrigger() {
        return _queryTrigger;
    }
    /**
     * Builds and returns a list of query objects, one for each
     * persistent query in the database.
     * @param context the business object context
     * @return QueryList the list of persistent query elements
     * @throws MatrixException if the operation fails
     */
    public static QueryList getQueries(Context context) throws MatrixException {
        try {
            // This handle is used only to list names. It is not stored through setObject, so each
            // Query built below allocates its own handle on first use.
            String[]  nameValues = context.getInterface().allocQuery(
                    context.getSession()).list(context.getSession());
            // Sized to the exact count. An empty name array yields an empty list.
            QueryList queryList = new QueryList(
                    nameValues.length);

            for (int index = 0; index < nameValues.length; index++) {
                // Each entry comes from the named constructor, so it holds only default criteria
                // until open() is called on it.
                queryList.add(new Query(nameValues[index]));
            }

            return queryList;
        } catch (Exception ex) {
            // Any failure is rewrapped with the cause's toString (class name and message) as the
            // text. The original exception is not chained, so its stack trace is lost.
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Evaluates the query and builds a list of persistent objects that meet
     * the specified criteria of the context.
     * The underlying query is allocated on first use if needed.
     * @param context the business object context
     * @return BusinessObjectList list of BusinessObjects meeting the
     *           criteria of the context
     * @throws MatrixException if the operation fails
     */
    public BusinessObjectList evaluate(Context context)
        throws MatrixException {
        return evaluate(context, null);
    }

    /**
     * Evaluates the query and builds a list of persistent objects that meet
     * the specified criteria of the context and visuals.
     * The underlying query is allocated on first use if needed.
     * @param context the business object context
     * @param visuals the visuals definition used to retrieve objects.
     * @return BusinessObjectList list of BusinessObjects meeting the
     *           criteria of the context
     * @throws MatrixException if the operation fails
     */
    public BusinessObjectList evaluate(Context context, Visuals visuals)
        throws MatrixException {
         try {

             // Get the query structure
             bosQuerySt q = new bosQuerySt();
             q.clause = new bosQueryClauseSt ();
             // fill in the data from this instance
             q.clause.typePattern = _typePattern;
             q.clause.namePattern = _namePattern;
             q.clause.revisionPattern = _revisionPattern;
             q.clause.latticePattern = _vaultPattern;
             q.clause.ownerPattern = _ownerPattern;
             q.clause.where = _whereExpression;
             q.limit = _findLimit;
             q.caseSensitiveOverride = _caseSensitiveOverride;
             q.expandTypes = _expandTypes;
             q.fullTextSearch = _searchText;
             q.fullTextFormat = _searchFormat;
            q.queryTrigger = _queryTrigger;

            bosActiveVisualsSt v;
            // A null visuals argument is replaced by the empty visuals struct, so the server call
            // always receives a non-null value.
            if (visuals == null) {
                v = Visuals.getEmptyVisuals();
            } else {
                v = visuals.getActiveVisuals();
            }
             // Run the query
             bosBusinessObjectReturnSt result = getQuery(context).evaluate(
                       context.getSession(), getName(), v, q);
             // Client tasks from the server are queued on the context before the objects are
             // wrapped. If wrapping throws, the tasks are already queued.
             context.addClientTasks(new ClientTaskList(result.tasks));
             return new BusinessObjectList(result.objects);
         }
         catch (Exception e) {
             // On failure, pending client task updates are posted before the error is rethrown.
             context.postClientTasksUpdate();
             throw new MatrixException(e.toString());
         }
     }

     /**
     * Opens the query object named in the constructor,
     * and reads its query criteria from the database into the object.
     * An object can be opened after it is constructed or closed,
     * or while it is still open.
     * @param context the business object context
     * @throws MatrixException if the operation fails
     */
    @Override
    public void open(Context context)
        throws MatrixException {
         try {
                  // getQuery allocates a handle if none is held, so open works whether or not
                  // create() was called first.
                  bosQuerySt query = getQuery(context).open(context.getSession(), getName());

                  // Every criterion held locally is overwritten. Setter changes that were never
                  // sent with update() are lost.
                  _typePattern = query.clause.typePattern;
                  _namePattern = query.clause.namePattern;
                  _revisionPattern = query.clause.revisionPattern;
                  _vaultPattern = query.clause.latticePattern;
                  _ownerPattern = query.clause.ownerPattern;
                  _whereExpression = query.clause.where;
                  _findLimit = query.limit;
                  // _queryTrigger keeps whatever value it had before open.
                  _caseSensitiveOverride = query.caseSensitiveOverride;
                  _expandTypes = query.expandTypes;
                  _searchText = query.fullTextSearch;
                  _searchFormat = query.fullTextFormat;

            } catch (Exception ex) {
                throw new MatrixException(ex.toString());
            }
    }

   /**
     * Closes a query that was opened with the open method
     * by releasing the underlying query object.
     * @param context the business object context
     * @throws MatrixException if the operation fails
     */
    @Override
    public void close(Context context)
        throws MatrixException {
            // Only the local handle is dropped. The next call that needs one allocates a fresh
            // handle through getQuery.
            setObject(null);
    }

    /**
     * Creates a query.
     * @param context the business object context
     * @throws MatrixException if the operation fails
     */
    public void create(Context context)
        throws MatrixException {
         try {
                  // Replaces any held handle with a newly allocated one. No name or criteria are
                  // sent to the server in this method.
                  setObject(context.getInterface().allocQuery(context.getSession()));
            } catch (Exception ex) {
                throw new MatrixException(ex.toString());
            }
    }

    /**
     * Updates a query.
     * @param context the business object context
     * @throws MatrixException if the operation fails
     */
    public  void  update(Context context)
        throws MatrixException {

         try {

             // Get the query structure
             bosQuerySt q = new bosQuerySt();
             q.clause = new bosQueryClauseSt ();
             // fill in the data from this instance
             q.clause.typePattern = _typePattern;
             q.clause.namePattern = _namePattern;
             q.clause.revisionPattern = _revisionPattern;
             q.clause.latticePattern = _vaultPattern;
             q.clause.ownerPattern = _ownerPattern;
             q.clause.where = _whereExpression;
             q.limit = _findLimit;
             q.caseSensitiveOverride = _caseSensitiveOverride;
             q.expandTypes = _expandTypes;
             q.fullTextSearch = _searchText;
             q.fullTextFormat = _searchFormat;

             // update the query
             getQuery(context).update(context.getSession(), getName(), q);
         }
         catch (Exception e) {
             throw new MatrixException(e.toString());
         }
     }

    public void remove(Context context) throws MatrixException {
        try {
            // Removes the query named getName() on the server. The local handle and criteria
            // fields are left as they are.
            getQuery(context).Remove(context.getSession(), getName());
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Lazily allocates the server-side handle and caches it through setObject. All operations on
     * this instance then share that handle until close() or create() replaces it. Whatever
     * getObject holds must be a bosQuery or null, or this cast throws ClassCastException.
     */
    private bosQuery getQuery(Context context) throws Exception {
        bosQuery query = (bosQuery)getObject();
        if (query == null) {
            query = context.getInterface().allocQuery(context.getSession());
            setObject(query);
        }
        return query;
    }

    @Override
    public String getImageName() {
        // Literal prefix plus the query name. A query named Parts gives "query.Parts".
        return "query." + getName();
    }

    @Override
    public byte[] getIcon() throws MatrixException {
        // Queries carry no icon, so callers must handle a null return.
        return null;
    }

    /**
     * Evaluates the query and builds a Set.
     * The underlying query is allocated on first use if needed.
     * @param context the business object context
     * @param setName name of the Set; not passed to the server
     * @return Set a Set containing the BusinessObjects matching
     *              the search criteria
     * @throws MatrixException if the operation fails
     */
    public Set evaluateIntoSet(Context context, String setName)
        throws MatrixException {
         try {

             // Get the query structure
             bosQuerySt q = new bosQuerySt();
             q.clause = new bosQueryClauseSt ();
             // fill in the data from this instance
             q.clause.typePattern = _typePattern;
             q.clause.namePattern = _namePattern;
             q.clause.revisionPattern = _revisionPattern;
             q.clause.latticePattern = _vaultPattern;
             q.clause.ownerPattern = _ownerPattern;
             q.clause.where = _whereExpression;
             q.limit = _findLimit;
             q.caseSensitiveOverride = _caseSensitiveOverride;
             q.expandTypes = _expandTypes;
             q.fullTextSearch = _searchText;
             q.fullTextFormat = _searchFormat;
            q.queryTrigger = _queryTrigger;
             // Description and icon get empty non-null values here, where evaluate and update
             // leave the struct's own values.
             q.description = "";
             q.icon = new byte[0];

             // Run the query
             bosQuerySetSt result = getQuery(context).evaluateIntoSet(
                       context.getSession(), "", q);
             context.addClientTasks(new ClientTaskList(result.tasks));
             return new Set(result.setName);
         }
         catch (Exception e) {
             throw new MatrixException(e.toString());
         }
     }

    /**
     * Evaluates the named query and returns the matching objects together
     * with the values of the given select paths.
     * The underlying query is allocated on first use if needed.
     * @param context the business object context
     * @param aSelectPaths list of select paths to retrieve for each object
     * @return      BusinessObjectWithSelectList list of objects meeting the
     *                  criteria of the context, with their selected values
     * @throws MatrixException if the operation fails
     *
     */
    public BusinessObjectWithSelectList select(Context context, StringList aSelectPaths)
                                                    throws MatrixException {
        try {
             // Get the query structure
             bosQuerySt q = new bosQuerySt();
             q.clause = new bosQueryClauseSt ();
             // fill in the data from this instance
             q.clause.typePattern = _typePattern;
             q.clause.namePattern = _namePattern;
             q.clause.revisionPattern = _revisionPattern;
             q.clause.latticePattern = _vaultPattern;
             q.clause.ownerPattern = _ownerPattern;
             q.clause.where = _whereExpression;
             q.limit = _findLimit;
             q.caseSensitiveOverride = _caseSensitiveOverride;
             q.expandTypes = _expandTypes;
             q.fullTextSearch = _searchText;
             q.fullTextFormat = _searchFormat;
             q.queryTrigger = _queryTrigger;
             q.description = "";
             q.icon = new byte[0];

             // Run the query
             bosSelectObjectsDataSt result =
                getQuery(context).evaluateSelect(
                context.getSession(), getName(), q,
                WideString.stringToWide(aSelectPaths));

             context.addClientTasks(new ClientTaskList(result.tasks));

             return new BusinessObjectWithSelectList(result.objects);
        }
        catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }


    /**
     * Evaluates the query as an unnamed (temporary) query and returns the
     * matching objects together with the values of the given select paths.
     * The underlying query is allocated on first use if needed.
     * @param context the business object context
     * @param aSelectPaths list of select paths to retrieve for each object
     * @return      BusinessObjectWithSelectList list of objects meeting the
     *                  criteria of the context, with their selected values
     * @throws MatrixException if the operation fails
     */
    public BusinessObjectWithSelectList selectTmp(Context context, StringList aSelectPaths)
                                                    throws MatrixException {
        try {
            // Get the query structure
            bosQuerySt q = new bosQuerySt();
            q.clause = new bosQueryClauseSt ();
            // fill in the data from this instance
            q.clause.typePattern = _typePattern;
            q.clause.namePattern = _namePattern;
            q.clause.revisionPattern = _revisionPattern;
            q.clause.latticePattern = _vaultPattern;
            q.clause.ownerPattern = _ownerPattern;
            q.clause.where = _whereExpression;
            q.limit = _findLimit;
            q.caseSensitiveOverride = _caseSensitiveOverride;
            q.expandTypes = _expandTypes;
            q.fullTextSearch = _searchText;
            q.fullTextFormat = _searchFormat;
            q.queryTrigger = _queryTrigger;
            q.description = "";
            q.icon = new byte[0];
            // Run the query
            bosSelectObjectsDataSt result =
                getQuery(context).evaluateSelect(
                context.getSession(), "", q,
                WideString.stringToWide(aSelectPaths));

            context.addClientTasks(new ClientTaskList(result.tasks));

            return new BusinessObjectWithSelectList(result.objects);
        }
        catch (Exception e) {
                throw new MatrixException(e.toString());
        }
    }

    /**
     * Evaluates the query into the given set.
     * @param context the business object context
     * @param setName the named set into which the search results are added.
     * @param incremental
     *          if true indicates that evaluating the query will result in an
     *          incremental update of the named set.
     * @throws MatrixException if the operation fails
     */
    public void evaluateIntoNamedSet(Context context, String setName,
            boolean incremental)
            throws MatrixException {
                // Uses an empty replaceOmitted, zero spool values and file type, and empty
                // visuals. The list of objects returned by the full overload is discarded.
                evaluateIntoNamedSet(context, setName, incremental, "", 0, 0, 0, null);
            }
    /**
     * Evaluates the query into the given set.
     * @param context the business object context
     * @param setName the named set into which the search results are added.
     * @param incremental
     *          if true indicates that evaluating the query will result in an
     *          incremental update of the named set.
     * @param replaceOmitted replacement value passed to the server
     * @param limitOfSpoolFiles spool value passed to the server
     * @param spoolId spool value passed to the server
     * @param fileType file type passed to the server
     * @param visuals the visuals definition used to retrieve objects.
     * @return BusinessObjectList list of BusinessObjects meeting the
     *           criteria of the context
     * @throws MatrixException if the operation fails
     */

     public BusinessObjectList evaluateIntoNamedSet(Context context, String setName, boolean incremental,
        String replaceOmitted, int limitOfSpoolFiles, int spoolId, int fileType, Visuals visuals)
        throws MatrixException
     {
       try {
         // Get the query structure
         bosQuerySt q = new bosQuerySt();
         q.clause = new bosQueryClauseSt();
         // fill in the data from this instance
         q.clause.typePattern = _typePattern;
         q.clause.namePattern = _namePattern;
         q.clause.revisionPattern = _revisionPattern;
         q.clause.latticePattern = _vaultPattern;
         q.clause.ownerPattern = _ownerPattern;
         q.clause.where = _whereExpression;
         q.limit = _findLimit;
         q.caseSensitiveOverride = _caseSensitiveOverride;
         q.expandTypes = _expandTypes;
         q.fullTextSearch = _searchText;
         q.fullTextFormat = _searchFormat;
         q.queryTrigger = _queryTrigger;
         q.description = "";
         q.icon = new byte[0];

         bosActiveVisualsSt v;
         // Same null handling as evaluate: the server always receives a visuals struct.
         if ( visuals != null ) {
           v = visuals.getActiveVisuals();
         }
         else {
           v = Visuals.getEmptyVisuals();
         }

         // Run the query
         bosBusinessObjectReturnSt result =
          getQuery(context).evaluateIntoNamedSet(
                                 context.getSession(), setName, q, incremental, replaceOmitted, (short)spoolId,
                                 (short)limitOfSpoolFiles, (short)fileType, v);

         context.addClientTasks(new ClientTaskList(result.tasks));

         return new BusinessObjectList(result.objects);
        }
      catch (Exception e) {
         throw new MatrixException(e.toString());
       }
    }

/**
 * Gets an iterator for a query.
 * Starts a transaction if none is active; the iterator commits it on close.
 * @return a query iterator
 * @param context the business object context
 * @param aSelectList Vector of names of parameters to be returned
 * @param type indicates byName or byId
 * @throws MatrixException if the operation fails
 */
    public QueryIterator getIterator(Context context, StringList aSelectList, short type)
        throws MatrixException {
        try {
            // Get the query structure
            bosQuerySt q = new bosQuerySt();
            q.clause = new bosQueryClauseSt ();
            // fill in the data from this instance
            q.clause.typePattern = _typePattern;
            q.clause.namePattern = _namePattern;
            q.clause.revisionPattern = _revisionPattern;
            q.clause.latticePattern = _vaultPattern;
            q.clause.ownerPattern = _ownerPattern;
            q.clause.where = _whereExpression;
            q.limit = _findLimit;
            q.caseSensitiveOverride = _caseSensitiveOverride;
            q.expandTypes = _expandTypes;
            q.fullTextSearch = _searchText;
            q.fullTextFormat = _searchFormat;
            q.queryTrigger = _queryTrigger;
            q.description = "";
            q.icon = new byte[0];
            // Index name substitution is always on in this overload. Only the five-argument
            // overload lets the caller choose.
            q.substituteIndxName = true;
            boolean startedTran = false;
            // A transaction is started only if none is active. startedTran tells the iterator
            // whether it owns that transaction and must commit it on close.
            if (!context.isTransactionActive()) {
                context.start(false);
                startedTran = true;
            }
            // The iterator receives the transaction flag and takes over ending it, including when
            // its constructor fails and calls close().
            return new QueryIterator(startedTran, context, q, aSelectList, type);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Gets an iterator for a query.
     * Starts a transaction if none is active; the iterator commits it on close.
     * @return a query iterator
     * @param context the business object context
     * @param aSelectList Vector of names of parameters to be returned
     * @param type indicates byName or byId
     * @param goodColumns columns that might be retrieved by the iterator;
     *        may be null
     * @throws MatrixException if the operation fails
     */
    public  QueryIterator getIterator(Context context, StringList aSelectList,
            short type, StringList goodColumns)
        throws MatrixException {
        try {
            // Get the query structure
            bosQuerySt q = new bosQuerySt();
            q.clause = new bosQueryClauseSt ();
            // fill in the data from this instance
            q.clause.typePattern = _typePattern;
            q.clause.namePattern = _namePattern;
            q.clause.revisionPattern = _revisionPattern;
            q.clause.latticePattern = _vaultPattern;
            q.clause.ownerPattern = _ownerPattern;
            q.clause.where = _whereExpression;
            q.limit = _findLimit;
            q.caseSensitiveOverride = _caseSensitiveOverride;
            q.expandTypes = _expandTypes;
            q.fullTextSearch = _searchText;
            q.fullTextFormat = _searchFormat;
            q.queryTrigger = _queryTrigger;
            q.description = "";
            q.icon = new byte[0];
            q.substituteIndxName = true;
            boolean startedTran = false;
            // Same transaction ownership rule as the three-argument overload.
            if (!context.isTransactionActive()) {
                context.start(false);
                startedTran = true;
            }
            return new QueryIterator(startedTran, context, q, aSelectList,
                    type, goodColumns);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Gets an iterator for a query.
     * Starts a transaction if none is active; the iterator commits it on close.
     * @return a query iterator
     * @param context the business object context
     * @param aSelectList Vector of names of parameters to be returned
     * @param type indicates byName or byId
     * @param goodColumns columns that might be retrieved by the iterator;
     *        may be null
     * @param substituteIndxName if true, index names are substituted
     *        from the global index cache
     * @throws MatrixException if the operation fails
     */
    public  QueryIterator getIterator(Context context, StringList aSelectList,
            short type, StringList goodColumns, boolean substituteIndxName)
        throws MatrixException {
        try {
            // Get the query structure
            bosQuerySt q = new bosQuerySt();
            q.clause = new bosQueryClauseSt ();
            // fill in the data from this instance
            q.clause.typePattern = _typePattern;
            q.clause.namePattern = _namePattern;
            q.clause.revisionPattern = _revisionPattern;
            q.clause.latticePattern = _vaultPattern;
            q.clause.ownerPattern = _ownerPattern;
            q.clause.where = _whereExpression;
            q.limit = _findLimit;
            q.caseSensitiveOverride = _caseSensitiveOverride;
            q.expandTypes = _expandTypes;
            q.fullTextSearch = _searchText;
            q.fullTextFormat = _searchFormat;
            q.queryTrigger = _queryTrigger;
            q.description = "";
            q.icon = new byte[0];
            q.substituteIndxName = substituteIndxName;
            boolean startedTran = false;
            // Same transaction ownership rule as the other overloads.
            if (!context.isTransactionActive()) {
                context.start(false);
                startedTran = true;
            }
            return new QueryIterator(startedTran, context, q, aSelectList,
                    type, goodColumns);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

}
