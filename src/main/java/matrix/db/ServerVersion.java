package matrix.db;

import com.matrixone.jdl.ServerType;
import com.matrixone.jdl.bosVersion;

import matrix.util.MatrixException;

/**
 * This class represents a version object.
 * This object can be used to access versioning information
 * of the currently connected installation.
 *
 * @see matrix.db.BusinessObject
 * @see matrix.db.BusinessObjectList
 * @see matrix.db.BusinessObjectType
 */
public final class ServerVersion
{
    private bosVersion _versionRef;
    /**
     * A value of 0 means the server type has not been fetched yet.
     */
    private short      serverType = 0;

    /**
     * Retrieves the version of Matrix software in use.
     *
     * @param context  the user's context object
     * @return the Matrix software version currently being used
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public String getVersion(Context context)
        throws MatrixException
    {
        try
        {
            // Every getter on _versionRef needs open to have run first. Before open and after
            // close the handle is null, and the failure surfaces as MatrixException.
            return getServerVersion().getVersion( context.getSession() );
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Retrieves the host of the connected database.
     *
     * @param context  the user's context object
     * @return the host of the connected database
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public String getHost(Context context)
        throws MatrixException
    {
        try
        {
            return getServerVersion().getHost( context.getSession() );
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Retrieves the user logged into the connected database.
     *
     * @param context  the user's context object
     * @return the current connected user
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public String getUser(Context context)
        throws MatrixException
    {
        try
        {
            return getServerVersion().getUser( context.getSession() );
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Retrieves the name of the database server
     *
     * @param context  the user's context object
     * @return the connected database server name
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public String getDatabaseServerName(Context context)
        throws MatrixException
    {
        try
        {
            return getServerVersion().getServerName( context.getSession() );
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Retrieves the version of the database server
     *
     * @param context  the user's context object
     * @return  the connected database server version
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public String getDatabaseServerVersion(Context context)
        throws MatrixException
    {
        try
        {
            return getServerVersion().getServerVersion( context.getSession() );
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Retrieves the name of the database driver you are using
     *
     * @param context  the user's context object
     * @return The database driver name
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public String getDatabaseDriverName(Context context)
        throws MatrixException
    {
        try
        {
            return getServerVersion().getDriverName( context.getSession() );
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Retrieves the version of the database driver for this installation
     *
     * @param context  the user's context object
     * @return The database driver version
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public String getDatabaseDriverVersion(Context context)
        throws MatrixException
    {
        try
        {
            return getServerVersion().getDriverVersion( context.getSession() );
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Allocates the {@link com.matrixone.jdl.bosVersion bosVersion}
     * object.
     *
     * @param context  the user's context object
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public void open(Context context)
        throws MatrixException
    {
        try
        {
            // A second open replaces the earlier handle.
            setServerVersion( context.getInterface().allocVersion( context.getSession() ) );
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Closes the {@link com.matrixone.jdl.bosVersion bosVersion}
     * object.
     *
     * @param context  the user's context object
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public void close(Context context)
        throws MatrixException
    {
        // After this, every getter that uses the version handle fails until open is called again.
        setServerVersion( null );
    }

    private bosVersion getServerVersion()
    {
        return _versionRef;
    }

    private void setServerVersion(bosVersion version)
    {
        _versionRef = version;
    }

    /**
     * Get the server type (client jpo, jsp, etc.)
     *
     * @param context  the user's context object
     * @return the name of the server type
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public String getServerType(Context context)
        throws MatrixException
    {
        // The returned code is used directly as an index into ServerType.NAMES, so it must fall
        // within that array.
        return ServerType.NAMES[ getServerTypeCode( context )];
    }

    /**
     * Get the server type (client jpo, jsp, etc.)
     *
     * @param context  the user's context object
     * @return the code of the server type
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public int getServerTypeCode(Context context)
        throws MatrixException
    {
        try
        {
            // This goes through the context, so it works without open. A nonzero code is cached,
            // but a server answer of 0 is fetched again on every call.
            if (serverType == 0)
                serverType = context.getServerType();
        }
        catch (Exception ex)
        {
            // A MatrixException is rethrown as it is so it is not wrapped twice.
            if (ex instanceof MatrixException)
                throw (MatrixException) ex;
            else
                throw new MatrixException(ex.toString());
        }

        return serverType;
    }

    /**
     * Get the server 32 bits or 64 bits
     *
     * @param context  the user's context object
     * @return Returns the integer value 32 or 64 representing 
     * the no. of bits of the context 
     * @exception  MatrixException  if the operation fails, an exception is thrown
     */
    public int getServerBits(Context context)
        throws MatrixException
    {
        try
        {
            // This needs open to have run, like the other getters on the version handle.
            return getServerVersion().getServerBits( context.getSession() );
        }
        catch (Exception ex)
        {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Returns the application type as per license file
     *
     * @param context - the user's context object
     * @return <code>String</code> - Returns the application type based on license installed.
     * 
     * @throws  MatrixException - if the operation fails, an exception is thrown.        
    */ 

  public String getLicenseApplication(Context context)
      throws MatrixException
    {
        try
        {
          // This needs open to have run, like the other getters on the version handle.
          return getServerVersion().getLicenseApplication( context.getSession() );

        }
        catch (Exception ex)
        {
          throw new MatrixException(ex.toString());
        }
    }    



}
