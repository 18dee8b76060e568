/*
 * Declares an empty abstract class with no members or behavior of its own.
 */
package garvidor.companyapp.training.Base_Partion;

public abstract class BaseMarker {
}
