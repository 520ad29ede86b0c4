/*
 * Callback interface that is handed one Connectable on each visit call.
 */
package wmt.common.framework;

public interface ConnectionVisitor {

    void visit(Connectable connection);
}
