package matrix.db;

import com.matrixone.jdl.bosAttrLiteSt;
import com.matrixone.jdl.bosReviseRelInfoSt;

import java.io.Serializable;

/**
 * A class for defining the information necessary to relationship
 * revision.
 */
public final class
ReviseRelParameters
    implements Serializable
{
    /**
     * After the no-argument or attribute-list constructor these strings are null.
     * getBosReviseRelInfoSt sends them on unchanged.
     */
    private String _owner;
    private String _organization;
    private String _project;
    private String _vault;
    /**
     * No constructor sets this, so it stays null unless setPhysicalId is called.
     */
    private String _physicalId;
    /**
     * No constructor changes these two; only their setters do.
     */
    private boolean _keepReserved = false;
    private boolean _copyPaths=true;
    /**
     * False unless the six-argument constructor or setIsComposer sets it.
     */
    private boolean _isComposer;
    private AttributeList _attributeList;

    /**
     * Constructs a ReviseRelParameters object.
     */
    public
    ReviseRelParameters()
    {
    }

    /**
     * Constructs a ReviseRelParameters object.
     *
     * @param owner relationship revision's owner.
     * @param organization organization name.
     * @param project project name.
     */

    public
    ReviseRelParameters(String owner,
                        String organization,
                        String project)
    {
        _owner = owner;
        _organization = organization;
        _project = project;
        // The vault is "" when not in composer mode. Only the six-argument constructor takes a
        // vault.
        _vault = "";
        _isComposer = false;
    }

    /**
     * Constructs a ReviseRelParameters object with the specified
     * parameters.
     *
     * @param attributeList Attribute list.
     */
    public
    ReviseRelParameters(AttributeList attributeList)
    {
        // Only the attribute list is set. The strings stay null and isComposer stays false.
        _attributeList = attributeList;
    }

    /**
     * Constructs a ReviseRelParameters object with the specified
     * parameters.
     *
     * @param owner revision's owner
     * @param organization organization name
     * @param project project name
     * @param attributeList Attribute list.
     */
    public
    ReviseRelParameters(String owner,
                        String organization,
                        String project,
                        AttributeList attributeList)
    {
        _owner = owner;
        _organization = organization;
        _project = project;
        _attributeList = attributeList;
        _isComposer = false;
        _vault = "";
    }

    /**
     * Constructs a ReviseRelParameters object with the specified
     * parameters.
     *
     * @param owner revision's owner
     * @param organization organization name
     * @param project project name
     * @param attributeList Attribute list.
     * @param isComposer whether the caller is composer
     * @param vault vault used under composer mode
     */
    public
    ReviseRelParameters(String owner,
                        String organization,
                        String project,
                        AttributeList attributeList,
                        boolean isComposer, String vault)
    {
        _owner = owner;
        _organization = organization;
        _project = project;
        _attributeList = attributeList;
        _isComposer = isComposer;
        _vault = vault;
    }

    /**
     * Sets whether the caller is composer.
     *
     * @param isComposer whether the caller is composer
     *
     * @see #getIsComposer
     */
    public void setIsComposer(boolean isComposer)
    {
        // The vault is not touched, so set it separately when switching to composer mode.
        _isComposer = isComposer;
    }

    /**
     * Returns whether the caller is composer.
     *
     * @return caller's composer value
     *
     * @see #setIsComposer
     */
    public boolean getIsComposer()
    {
        return _isComposer;
    }

    /**
     * Sets the vault which is needed under composer mode
     *
     * @param vault vault used under composer mode
     *
     * @see #getVault
     */
    public void setVault(String vault)
    {
        _vault = vault;
    }

    /**
     * Returns the vault value when in composer mode
     *
     * @return vault value
     *
     * @see #setVault
     */
    public String getVault()
    {
        return _vault;
    }

    /**
     * Sets the organization name.
     *
     * @param organization organization name
     *
     * @see #getOrganization
     */
    public void setOrganization(String organization)
    {
        _organization = organization;
    }

    /**
     * Returns the organization name.
     *
     * @return organization name
     *
     * @see #setOrganization
     */
    public String getOrganization()
    {
        return _organization;
    }

    /**
     * Sets the project name.
     *
     * @param project project name
     *
     * @see #getProject
     */
    public void setProject(String project)
    {
        _project = project;
    }

    /**
     * Returns the project name.
     *
     * @return project name
     *
     * @see #setProject
     */
    public String getProject()
    {
        return _project;
    }

    /**
     * Sets the physical object's id.
     *
     * @param physicalId Physical Object's id.
     *
     * @see #getPhysicalId
     */
    public void setPhysicalId(String physicalId)
    {
        _physicalId = physicalId;
    }

    /**
     * Returns the physical object's id.
     *
     * @return Physical Object's Id.
     *
     * @see #setPhysicalId
     */
    public String getPhysicalId()
    {
        return _physicalId;
    }

    /**
     * Sets the Keep Reserved flag. If TRUE , the original's reserved state
     * will be kept for the revision.
     *
     * @param keepReservedState of the revision
     *
     * @see #getKeepReserved
     */
    public void setKeepReserved(boolean keepReservedState)
    {
        _keepReserved = keepReservedState;
    }

    /**
     * Gets the Keep Reserved flag. If TRUE , the original's reserved state
     * will be kept for the revision.
     *
     * @return Boolean for the keep reserved state flag.
     *
     * @see #setKeepReserved
     */
    public boolean getKeepReserved()
    {
        return _keepReserved;
    }

    /**
     * Sets the copy paths flag. If TRUE [default], system will copy paths
     * from original.
     *
     * @param copyPaths of the revision
     *
     * @see #getCopyPaths
     */
    public void setCopyPaths(boolean copyPaths)
    {
        _copyPaths = copyPaths;
    }

    /**
     * Copy paths flag. If TRUE [default], system will copy paths
     * from original.
     *
     * @return Boolean for the copy paths flag.
     *
     * @see #setCopyPaths
     */
    public boolean getCopyPaths()
    {
        return _copyPaths;
    }

    /**
     * Sets list of Attributes.
     *
     * @param attrbList List of Attributes.
     *
     * @see #getAttributeList
     */
    public void setAttributeList(AttributeList attrbList)
    {
        _attributeList = attrbList;
    }

    /**
     * Returns list of Attributes.
     *
     * @return List of Attributes.
     *
     * @see #setAttributeList
     */
    public AttributeList
    getAttributeList()
    {
        return _attributeList;
    }

    /**
     * Returns the bosReviseRelInfoSt class.
     *
     * @return bosReviseRelInfoSt
     */
    public bosReviseRelInfoSt getBosReviseRelInfoSt()
    {
        // Values are passed by position. The order must match the native constructor, and
        // same-typed values would not be caught if swapped.
        return new bosReviseRelInfoSt(_owner,_organization,
                                      _project,_physicalId,
                                      _copyPaths,_keepReserved,
                                      _isComposer,_vault);
    }

    /**
     * Returns the bosAttrLiteSt[] class.
     *
     * @return bosAttrLiteSt[] class.
     */
    public bosAttrLiteSt[]
    getBosAttrLiteStList()
    {
        // Returns an empty array, never null, when no attribute list is set.
        if (_attributeList == null) {
            return new bosAttrLiteSt[0];
        }

        int length = _attributeList.size();
        int index  = 0;
        String[] values;
        Attribute attrb;
        // Never incremented, so every entry carries sequence 0.
        int sequence = 0;

        bosAttrLiteSt[] listOfAttributes =
            new bosAttrLiteSt[length];

        // The array has size() slots, so the iterator must yield exactly that many attributes.
        for (AttributeItr ai = new AttributeItr(_attributeList);ai.next();) {

            attrb = ai.obj();
            values = WideString.stringToWide(attrb.getValueList());

            listOfAttributes[index++] =
                new bosAttrLiteSt(attrb.getName(),
                                  attrb.isMultiLine(),
                                  attrb.hasResetOnClone(),
                                  attrb.hasResetOnRevision(),
                                  attrb.getMaxLength(),
                                  attrb.getValue(),
                                  values,
                                  attrb.isHidden(),
                                  0,
                                  attrb.getMinKind(),
                                  attrb.getMaxKind(),
                                  sequence,
                                  attrb.isSingleVal(),
                                  attrb.isMultiVal(),
                                  attrb.isRangeVal());
        }
        return listOfAttributes;
    }
}
