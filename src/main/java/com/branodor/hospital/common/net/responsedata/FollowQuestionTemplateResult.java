package com.branodor.hospital.common.net.responsedata;

/**
 * One page of follow-up survey templates, in the shape of FollowNotifyTemplateResult.
 */
public class FollowQuestionTemplateResult extends FollowNotifyTemplateResult {
}
