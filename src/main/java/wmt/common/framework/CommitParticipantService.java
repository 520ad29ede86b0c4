/*
 * Joins the commit participant callbacks with ServiceInterface into one type that adds no members.
 */
package wmt.common.framework;

public interface CommitParticipantService extends CommitParticipant, ServiceInterface {

}
