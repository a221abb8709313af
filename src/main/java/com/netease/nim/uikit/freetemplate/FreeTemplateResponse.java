package com.netease.nim.uikit.freetemplate;

import com.netease.nim.uikit.pneumoniatemplate.PneumoniaTemplateResult;

/**
 * One page of free reply templates, in the shape of PneumoniaTemplateResult (rows read only content).
 */
public class FreeTemplateResponse extends PneumoniaTemplateResult {
}
