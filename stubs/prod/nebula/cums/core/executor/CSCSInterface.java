/*
 * Stand-in for the CSCS executor interface of the outside CUMS library, which is not part of this
 * project. CoreLoader only creates and holds one, so it has no members.
 */
package prod.nebula.cums.core.executor;

public interface CSCSInterface {
}
