package unnamed;

import java.util.Collection;

/** A spinner model that reports what is wrong with its value (ValidatingSpinner shows it red while any). */
interface ErrorReportingModel extends javax.swing.SpinnerModel {
    Collection getErrors();
}
