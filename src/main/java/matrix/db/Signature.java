package matrix.db;

import com.matrixone.jdl.bosSignatureSt;

/**
 * The <CODE>Signature</CODE> class represents a signature of a state branch of a business
 * object.
 */
public class Signature
{
  private String _name;

  /**
   * Constructs a signature from the server's signature struct.
   */
  Signature(bosSignatureSt signature)
  {
    _name = signature.name;
  }

  /**
   * Gets the signature's name.
   */
  public String getName()
  {
    return _name;
  }
}
