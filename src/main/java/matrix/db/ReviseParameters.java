package matrix.db;

import com.matrixone.jdl.bosAttrLiteSt;
import com.matrixone.jdl.bosObjectReviseInfoSt;

import java.io.Serializable;

/**
 * A class for defining the information necessary to revise an
 * object.
 */
public final class
ReviseParameters
    implements Serializable
{
    /**
     * After the no-argument constructor the strings stay null. Other constructors set the ones
     * they do not take to "". getBosObjectReviseInfoSt passes either value through unchanged.
     */
    private String _newname;
    private String _newrev;
    private String _newvault;
    private String _owner;
    private String _organization;
    private String _project;
    private String _physicalId;
    private String _majorId;
    /**
     * These defaults hold unless something assigns the field. No constructor sets copyPaths,
     * linear or keepReserved, so only their setters change them.
     */
    private boolean _inheritFiles = true;
    private boolean _minorRevision = true;
    private boolean _copyPaths = true;
    private boolean _linear = true;
    private boolean _keepReserved = false;
    private boolean _useFixedPoint = false;
    /**
     * Null after the no-argument constructor and the physicalId constructors. getBosAttrLiteStList
     * then returns an empty array.
     */
    private AttributeList _attributeList;
    public
    ReviseParameters()
    {
    }

    /**
     * Constructs a ReviseParameters object with the given
     * parameters.
     *
     * @param newname name to be assigned to the revision of the physical object
     * @param newrev revision to be assigned to the revision of the physical object
     * @param newvault vault to be assigned to the revision of the physical
     * @param inheritFiles TRUE assigns the files of the current revision
     *                     to the new revision.
     * @param minorRevision TRUE if input physical object is a minor revision object.
     * @param owner owner' name
     * @param organization organization name
     */
    public
    ReviseParameters(String newname,String newrev,String newvault,
                     boolean inheritFiles, boolean minorRevision,
                     String owner,String organization)
    {
        this(newname, newrev, newvault, inheritFiles, minorRevision,
             owner, organization, "", new AttributeList());
    }

    /**
     * Constructs a ReviseParameters object with the given
     * parameters.
     *
     * @param newname name to be assigned to the revision of the physical object
     * @param newrev revision to be assigned to the revision of the physical object
     * @param newvault vault to be assigned to the revision of the physical object
     * @param inheritFiles TRUE assigns the files of the current revision
     *                     to the new revision.
     * @param owner owner' name
     * @param organization organization name
     * @param project project name
     */
    public
    ReviseParameters(String newname,String newrev,String newvault,
                     boolean inheritFiles, String owner,
                     String organization, String project)
    {
        this(newname, newrev, newvault, inheritFiles, "",
             owner, organization, project, new AttributeList());
    }

    /**
     * Constructs a ReviseParameters object with the given
     * parameters.
     *
     * @param newname name to be assigned to the revision of the physical object
     * @param newrev revision to be assigned to the revision of the physical object
     * @param newvault vault to be assigned to the revision of the physical
     *                 object.
     * @param inheritFiles TRUE assigns the files of the current revision
     *                     to the new revision.
     * @param minorRevision TRUE if input physical object is a minor revision object.
     * @param owner owner' name
     * @param organization organization name
     * @param project project name
     * @param attributeList Attribute list.
     */
    public
    ReviseParameters(String newname,String newrev,String newvault,
                     boolean inheritFiles, boolean minorRevision,
                     String owner,String organization,String project,
                     AttributeList attributeList)
    {
        // The minorRevision flag is kept as given, and useFixedPoints is fixed to false.
        this(newname,newrev,newvault,inheritFiles,minorRevision,
             owner,organization,project,false,attributeList);
    }



    /**
     * Constructs a ReviseParameters object with the given
     * parameters.
     *
     * @param newname name to be assigned to the revision of the
     *                physical object.
     * @param newrev revision to be assigned to the revision of
     *               the physical object.
     * @param newvault vault to be assigned to the revision of the
     *                 physical object.
     * @param inheritFiles TRUE assigns the files of the current
     *                     revision to the new revision.
     * @param minorRevision TRUE if input physical object is a minor
     *                      revision object.
     * @param owner  owner' name
     * @param organization organization name
     * @param project project name
     * @param useFixedPoints If TRUE, keep "bounded minor revision" state intact.
     * @param attributeList Attribute list.
     */
    public
    ReviseParameters(String newname,String newrev,String newvault,
                     boolean inheritFiles, boolean minorRevision,
                     String owner,String organization,String project,
                     boolean useFixedPoints,
                     AttributeList attributeList)
    {
        _newname = newname;
        _newrev = newrev;
        _newvault = newvault;
        _inheritFiles = inheritFiles;
        // Physical and major ids start empty here. Set them with the setters when needed.
        _physicalId = "";
        _majorId = "";
        _minorRevision = minorRevision;
        _owner = owner;
        _organization = organization;
        _project = project;
        _useFixedPoint = useFixedPoints;
        _attributeList = attributeList;
    }

    /**
     * Constructs a ReviseParameters object with the given
     * parameters.
     *
     * @param newname name to be assigned to the revision of the physical object
     * @param newrev revision to be assigned to the revision of the physical object
     * @param newvault vault to be assigned to the revision of the physical object
     * @param inheritFiles TRUE assigns the files of the current revision
     *                     to the new revision.
     * @param majorId  major object id
     * @param owner  owner' name
     * @param organization organization name
     * @param project project name
     * @param attributeList attribute list
     */
    public
    ReviseParameters(String newname,String newrev,String newvault,
                     boolean inheritFiles, String majorId,
                     String owner,String organization,String project,
                     AttributeList attributeList)
    {
        // The false passed here fills the ignored minorRevision slot. The flag is derived from
        // majorId instead.
        this(newname,newrev,newvault,inheritFiles,majorId,owner,
             organization,project,false,attributeList);
    }


    /**
     * Constructs a ReviseParameters object with the given
     * parameters. The minor revision flag is derived from
     * <code>majorId</code>.
     *
     * @param newname name to be assigned to the revision of the physical object
     * @param newrev revision to be assigned to the revision of the physical object
     * @param newvault vault to be assigned to the revision of the physical object
     * @param inheritFiles TRUE assigns the files of the current revision
     *                     to the new revision.
     * @param majorId  major object id
     * @param owner  owner' name
     * @param organization organization name
     * @param project project name
     * @param minorRevision not used
     * @param attributeList attribute list
     */
    public
    ReviseParameters(String newname,String newrev,String newvault,
                     boolean inheritFiles, String majorId,
                     String owner,String organization,String project,
                     boolean minorRevision,
                     AttributeList attributeList)
    {
        _newname = newname;
        _newrev = newrev;
        _newvault = newvault;
        _inheritFiles = inheritFiles;
        _physicalId = "";
        // A null or empty majorId stores "" and sets minor revision to true. Any other value is
        // stored and sets it to false. The minorRevision parameter is never read, and
        // useFixedPoint keeps its default of false.
        if (majorId == null || majorId.isEmpty()) {
            _majorId = "";
            _minorRevision = true;
        } else {
            _majorId = majorId;
            _minorRevision = false;
        }
        _owner = owner;
        _organization = organization;
        _project = project;
        _attributeList = attributeList;
    }

    /**
     * Constructs a ReviseParameters object with the given
     * parameters.
     *
     * @param newrev revision to be assigned to the revision of
     *               the physical object.
     * @param newvault vault to be assigned to the revision of the
     *                 physical object.
     * @param physicalId physical object id.
     * @param majorId  major object id.
     * @param inheritFiles TRUE assigns the files of the current
     *                     revision to the new revision.
     * @param useFixedPoint TRUE keeps the minor revision bounded.
     */
    public
    ReviseParameters(String newrev,String newvault,String physicalId,
                     String majorId,boolean inheritFiles,boolean useFixedPoint)
    {
        _newrev = newrev;
        _newvault = newvault;
        _physicalId = physicalId;
        // Same majorId rule as above. Name, owner, organization and project become "", and the
        // attribute list stays null.
        if (majorId == null || majorId.isEmpty()) {
            _majorId = "";
            _minorRevision = true;
        } else {
            _majorId = majorId;
            _minorRevision = false;
        }
       _inheritFiles = inheritFiles;
       _newname = "";
       _owner = "";
       _organization = "";
       _project = "";
       _useFixedPoint = useFixedPoint;
    }

    /**
     * Constructs a ReviseParameters object with the given
     * parameters.
     *
     * @param newrev revision to be assigned to the revision of
     *               the physical object.
     * @param newvault vault to be assigned to the revision of the
     *                 physical object.
     * @param physicalId physical object id.
     * @param majorId  major object id.
     * @param inheritFiles TRUE assigns the files of the current
     *                     revision to the new revision.
     */
    public
    ReviseParameters(String newrev,String newvault,String physicalId,
                     String majorId,boolean inheritFiles)
    {
        // useFixedPoint defaults to false.
        this(newrev,newvault,physicalId,majorId,inheritFiles,false);
    }


    /**
     * Sets the name to be assigned to the revision of the object.
     *
     * @param newname name to be assigned to the revision of the object.
     */
    public void setNewname(String newname)
    {
        _newname = newname;
    }

    /**
     * Returns the name to be assigned to the revision of the object.
     *
     * @return name to be assigned to the revision of the object.
     */
    public String getNewname()
    {
        return _newname;
    }

    /**
     * Sets the revision to be assigned to the revision of the object.
     *
     * @param newrev revision to be assigned to the revision of the object.
     */
    public void setNewrev(String newrev)
    {
        _newrev = newrev;
    }

    /**
     * Returns the revision to be assigned to the revision of the object.
     *
     * @return revision to be assigned to the revision of the object.
     */
    public String getNewrev()
    {
        return _newrev;
    }

    /**
     * Sets the vault to be assigned to the revision of the object.
     *
     * @param newvault vault to be assigned to the revision of the object.
     */
    public void setNewvault(String newvault)
    {
        _newvault = newvault;
    }

    /**
     * Returns the vault to be assigned to the revision of the object.
     *
     * @return vault to be assigned to the revision of the object.
     */
    public String getNewvault()
    {
        return _newvault;
    }

    /**
     * Sets the flag to assign the files of the current
     * revision to the new revision.
     *
     * @param inheritFiles TRUE assigns the files of the
     *                     current revision to the new
     *                     revision.
     */
    public void setInheritFiles(boolean inheritFiles)
    {
        _inheritFiles = inheritFiles;
    }

    /**
     * Returns the flag to assign the files of the current
     * revision to the new revision.
     *
     * @return TRUE assigns the files of the current revision
     *              to the new revision.
     */
    public boolean getInheritFiles()
    {
        return _inheritFiles;
    }

    /**
     * Sets the special flag to indicate the status of
     * minor revision.
     *
     * @param minorRevision TRUE indicates object is a
     *                      minor revision object.
     */
    public void setMinorRevision(boolean minorRevision)
    {
        // Independent of majorId. Unlike the constructors, this setter does not keep the two
        // consistent, so callers must set both together.
        _minorRevision = minorRevision;
    }


    /**
     * Returns the special flag to indicate the status of
     * minor revision.
     *
     * @return TRUE indicates object is a minor revision object.
     */
    public boolean getMinorRevision()
    {
        return _minorRevision;
    }

    /**
     * Sets the physical object id. In General, initial
     * revision physical object's id is same as its major object
     * id. Otherwise they are different.
     *
     * @param physicalId Physical Object id.
     */
    public void setPhysicalId(String physicalId)
    {
        _physicalId = physicalId;
    }

    /**
     * Returns the physical object id.
     *
     * @return Physical Object Id.
     */
    public String getPhysicalId()
    {
        return _physicalId;
    }

    /**
     * Sets major object id. It is same as new object id.
     *
     * @param majorId Physical Object Id.
     */
    public void setMajorId(String majorId)
    {
        // Does not update the minor revision flag, even though the constructors derive that flag
        // from this id.
        _majorId = majorId;
    }

    /**
     * Returns major object id. It is same as new object id.
     *
     * @return majorId Physical Object Id.
     */
    public String getMajorId()
    {
        return _majorId;
    }

    /**
     * Sets the owner's name.
     *
     * @param owner owner's name.
     */
    public void setOwner(String owner)
    {
        _owner = owner;
    }

    /**
     * Returns the owner's name.
     *
     * @return owner name.
     */
    public String getOwner()
    {
        return _owner;
    }

    /**
     * Sets the organization name.
     *
     * @param organization organization name
     */
    public void setOrganization(String organization)
    {
        _organization = organization;
    }

    /**
     * Returns the organization name.
     *
     * @return organization name
     */
    public String getOrganization()
    {
        return _organization;
    }

    /**
     * Sets the project name.
     *
     * @param project project name
     */
    public void setProject(String project)
    {
        _project = project;
    }

    /**
     *  Returns the project name.
     *
     * @return project name
     */
    public String getProject()
    {
        return _project;
    }

    /**
     * Copy Paths flag. If TRUE [default], system
     * will copy paths from original.
     *
     * @param copyPaths Boolean for the copy paths flag.
     */
    public void setCopyPaths(boolean copyPaths)
    {
        _copyPaths = copyPaths;
    }

    /**
     * Copy Paths flag. If TRUE [default], system
     * will copy paths from original.
     *
     * @return Current state of copy paths flag
     */
    public boolean getCopyPaths()
    {
        return _copyPaths;
    }

    /**
     * Linear flag. If TRUE [default], system
     * will Linearize the transform.
     *
     * @param linear Boolean that determines
     *               Linearize Flag.
     */
    public void setLinear(boolean linear)
    {
        _linear = linear;
    }

    /**
     * Linear flag. If TRUE [default], system
     * will Linearize the transform.
     *
     * @return Current state of linear flag
     */
    public boolean getLinear()
    {
        return _linear;
    }

    /**
     * Sets the Keep Reserved flag. If TRUE , the originals
     * reserved state will be kept for the revision.
     *
     * @param keepReservedState Boolean for the keep reserved state
     *                          flag.
     */
    public void setKeepReserved(boolean keepReservedState)
    {
        _keepReserved = keepReservedState;
    }

    /**
     * Gets the Keep Reserved flag. If TRUE , the originals
     * reserved state will be kept for the revision.
     *
     * @return Boolean for the keep reserved state flag.
     */
    public boolean
    getKeepReserved()
    {
        return _keepReserved;
    }

    /**
     * Sets list of Attributes. [default is null]
     *
     * @param attrbList List of Attributes.
     */
    public void setAttributeList(AttributeList attrbList)
    {
        // Null is allowed; getBosAttrLiteStList then returns an empty array.
        _attributeList = attrbList;
    }

    /**
     * Returns list of Attributes. [default is null]
     *
     * @return List of Attributes.
     */
    public AttributeList getAttributeList()
    {
        return _attributeList;
    }

    /**
     * Sets the Use Fixed Point flag. If TRUE , the system
     * will not create a new minor revision but will assign
     * an existing one.
     *
     * @param useFixed Boolean for the fixed minor revision flag.
     */
    public void setUseFixedPoint(boolean useFixed)
    {
        _useFixedPoint = useFixed;
    }

    /**
     * Gets the Use Fixed Point flag. If TRUE , the system
     * will not create a new minor revision but will assign
     * an existing one.
     *
     * @return Boolean for the fixed minor revision flag.
     */
    public boolean
    getUseFixedPoint()
    {
        return _useFixedPoint;
    }


    /**
     * Return the bosObjectReviseInfoSt class.
     *
     *
     * @return bosObjectReviseInfoSt
     */
    public bosObjectReviseInfoSt
    getBosObjectReviseInfoSt()
    {
        // All fourteen values are passed by position. The order must match the native constructor,
        // and swapping two values of the same type would still compile.
        return new bosObjectReviseInfoSt(_newname,_newrev,_newvault,
                                         _inheritFiles,_physicalId,_majorId,
                                         _minorRevision,_owner,
                                         _organization,_project,
                                         _copyPaths,_linear,
                                         _keepReserved,_useFixedPoint);
    }


    /**
     * Return the bosAttrLiteSt[] class.
     *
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

        // The array is sized up front. The loop fills indices 0 to length - 1, so the iterator
        // must visit exactly size() elements.
        int length = _attributeList.size();
        int index  = 0;
        String[] values;
        Attribute attrb;
        // Never incremented, so every entry is sent with sequence 0.
        int sequence = 0;

        bosAttrLiteSt[] listOfAttributes =
            new bosAttrLiteSt[length];

        // next() both advances the iterator and ends the loop when the list is exhausted.
        for (AttributeItr ai = new AttributeItr(_attributeList);ai.next();) {

            attrb = ai.obj();
            // Only the value list goes through WideString.stringToWide; the single current value
            // is passed as is.
            values = WideString.stringToWide(attrb.getValueList());

            listOfAttributes[index++] = new bosAttrLiteSt(attrb.getName(),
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
