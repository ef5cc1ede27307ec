package matrix.db;

import com.matrixone.jdl.bosStore;
import com.matrixone.jdl.bosStoreAttrbSt;

import matrix.util.MatrixException;

/***
* Class Store is a description of a Store object.
* <p>
* <b>This class is not thread safe.<b>
*/

public final class Store extends ErrorObject<Store>
{

  /**
   * Cached attributes. This is null until open loads them and null again after close, and open
   * checks it to decide whether to fetch.
   */
  private bosStoreAttrbSt _attribs = null;

/************************************************************************
 * Constructs a default Store object.  The attributes are loaded from
 * the database by the "get" methods which take the context.
 */

public Store ()
  {
    super();

  } // Store ()

/************************************************************************
 * Constructs a Store object initialized to the given name.
 *
 * @param                            name of the store
 */

public Store (String name)
  {
    super (name);

  } // Store (name)

  /***
   * Returns a list of stores.
   *
   * @param context the user context
   * @return list of stores
   * @exception MatrixException on error
   */

  public static StoreList getStores (Context context) throws MatrixException
    {
      // Passes false for getRemote.
      return getStores( context, false);
    }

  /**
   * Allocates its own bosStore because no Store instance exists yet. Each listed name becomes an
   * unopened Store, so its attributes load only on its first getter call.
   */
  public static StoreList getStores (Context context, boolean getRemote) throws MatrixException
    {
      try {
        bosStore store = context.getInterface().allocStore(context.getSession());
        String [] list = store.list(context.getSession(), getRemote);
        StoreList storeList = new StoreList(list.length);
        for ( int i = 0; i < list.length; i++ ) {
          storeList.add( new Store( list[i]) );
        }
        return storeList;

      }
      catch (Exception e) {
        // Any exception, checked or runtime, is rethrown as MatrixException carrying only the text
        // of e.toString().
        throw new MatrixException (e.toString());
      }

    } // getStores (context, getRemote)

/***
 * Returns the description of the store.
 *
 * @param context the user context
 * @return String containing the description of the store
 * @exception MatrixException on error
 */

  public String getDescription (Context context)
    throws MatrixException
    {
      // Every getter opens first. After the first load, values come from the cache, so later
      // database changes are not seen until close.
      open(context);
      return _attribs.description;
    }

  /***
   * Returns the type of object the store is intended to hold.
   *
   * @param context the user context
   * @return type of objects the store is intended to hold
   * @exception MatrixException on error
   */

  public String getType (Context context)
    throws MatrixException
    {
      open(context);
      return _attribs.type;
    }

  /***
   * Returns whether the store stores data in a hashed directory structure.
   *
   * @param context the user context
   * @return whether the store stores data in a hashed directory structure
   * @exception MatrixException on error
   */

  public boolean getHashed (Context context)
    throws MatrixException
    {
      open(context);
      return _attribs.hashed;
    }

  /***
   * Returns whether the store is 'locked.'
   *
   * @param context the user context
   * @return whether the store is 'locked'
   * @exception MatrixException on error
   */

  public boolean getLocked (Context context)
    throws MatrixException
    {
      open(context);
      return _attribs.locked;
    }

  /***
   * Returns the host of the store.
   *
   * @param context the user context
   * @return host of the store
   * @exception MatrixException on error
   */

  public String getHost (Context context)
    throws MatrixException
    {
      open(context);
      return _attribs.host;
    }

  /***
   * Returns the port that the store uses.
   *
   * @param context the user context
   * @return port used by the store
   * @exception MatrixException on error
   */

  public String getPort (Context context)
    throws MatrixException
    {
      open(context);
      return _attribs.port;
    }

  /***
   * Returns the protocol to use when communicating with the store (ex: ftp).
   *
   * @param context the user context
   * @return protocol to use
   * @exception MatrixException on error
   */

  public String getProtocol (Context context)
    throws MatrixException
    {
      open(context);
      return _attribs.protocol;
    }

  /***
   * Returns the path used by the store (on its host).
   *
   * @param context the user context
   * @return path used
   * @exception MatrixException on error
   */

  public String getPath (Context context)
    throws MatrixException
    {
      open(context);
      return _attribs.path;
    }

  /***
   * Returns the version of the store.
   *
   * @param context the user context
   * @return version of the store
   * @exception MatrixException on error
   */

  public short getVersion (Context context)
    throws MatrixException
    {
      open(context);
      return _attribs.version;
    }

  //   ...overrides from ErrorObject...

  /***
   * Open a AttrbSt
   *
   * @param context user context
   * @throws MatrixException if the operation fails
   */

  public void open (Context context) throws MatrixException {

    // Already loaded, so no database call is made. Only close resets this.
    if(_attribs != null) { return; }

    try {
      // Reuses the bosStore held by ErrorObject and allocates one only if none is held.
      bosStore store = getStore(context) ;
      // If this call throws, _attribs stays null and the next getter tries again.
      _attribs = store.open(context.getSession(), getName());
    } catch (Exception e) {
      throw new MatrixException(e.toString());
    }

  }

  /***
   * Closes the store.
   *
   * @param context the user context
   * @exception MatrixException if the operation fails
   */

  public void close (Context context) throws MatrixException
    {

      // Drops both the held bosStore and the cached attributes, so the next getter allocates and
      // loads afresh.
      setObject( null );
      _attribs = null;

    }

  /***
   * Removes the store in the database. Not implemented.
   *
   * @param context the user context
   * @exception MatrixException if the operation fails
   */

  public void remove (Context context) throws MatrixException
    {

      throw new MatrixException ("not implemented");

    }

  /***
   * Updates the store in the database. Not implemented.
   *
   * @param context the user context
   * @exception MatrixException if the operation fails
   */

  public void update (Context context) throws MatrixException
    {
      throw new MatrixException ("not implemented");
    }

  private bosStore getStore (Context context) throws Exception {

    // Allocated lazily and kept through setObject until close clears it.
    bosStore store = (bosStore )( getObject() ) ;
    if (store == null) {
        store = context.getInterface().allocStore(context.getSession());
        setObject(store);
    }

    return store;

  }

  public String getImageName() {
    // For a store named "STORE" this gives "store.STORE".
    return "store." + getName();
  }

  public byte[] getIcon() {
    // Reads the cache without opening, because there is no context to load with. open or one of
    // the getters must have run first.
    return( _attribs.icon );
  }

  //
  //  Returns the prefered format checkin location for the
  //  FCS name passed in.
  //
  //  @param context  context to use
  //  @param fcsName  FCS name to use
  //  @exception MatrixException on error
  //
  public String getPreferedLocation( Context context, String fcsName)
          throws MatrixException
          {
          try {
        bosStore store =  getStore(context);
        // Of the FCS info for this store and fcsName, only locationName is returned.
        return store.getFcsInfo (context.getSession(), getName(), fcsName).locationName;
      }
      catch (Exception e) {
        throw new MatrixException (e.toString());
      }
          }
}
