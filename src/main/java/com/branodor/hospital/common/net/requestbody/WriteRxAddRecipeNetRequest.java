package com.branodor.hospital.common.net.requestbody;

/**
 * Body that adds a prescription from the combined order screen; the same JSON as
 * RecipeCommitRequest.
 */
public class WriteRxAddRecipeNetRequest extends RecipeCommitRequest {
}
