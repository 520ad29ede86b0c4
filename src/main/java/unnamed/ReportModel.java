package unnamed;

import java.util.List;

/**
 * What a summary report shows: the item source its figures follow and its rows, one SectionGroup
 * each.
 */
public interface ReportModel {
  ItemSource getSource();

  List getRows();
}
