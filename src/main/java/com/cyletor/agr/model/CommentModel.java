package com.cyletor.agr.model;

/**
 * An answer to a question; same JSON shape as CommunicationBean (id, message, userName,
 * userImageUrl, upNum, isUp...).
 */
public class CommentModel extends CommunicationBean {
}
