// Stand-in for the host's GeneralException.
package branobex.tools;

public class GeneralException extends Exception {
}
