/*
 * Table subtype with no added members; reads exactly like Table.
 */
package buffer;

public final class NestedTable extends Table {

}
