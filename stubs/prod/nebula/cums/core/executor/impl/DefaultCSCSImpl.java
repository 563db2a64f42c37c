/*
 * Stand-in for the default CSCS executor of the outside CUMS library, which is not part of this
 * project. CoreLoader only creates and holds one, so it has no members.
 */
package prod.nebula.cums.core.executor.impl;

import prod.nebula.cums.core.executor.CSCSInterface;

public class DefaultCSCSImpl implements CSCSInterface {
}
