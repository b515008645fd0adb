/*
 * Fills the three title and content pairs of JibingdetailnextActivity from a JSON reply posted as
 * message 0. The data object is read according to the activity's contentType, "0" to "4", and each
 * type picks its own headings and data keys. Types with fewer than three sections hide the unused
 * pairs. Content fields are rendered from HTML, and a missing field leaves that content view as it
 * was. A reply without a positive status or without data changes nothing.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取二级科普信息
 */
final class JibingdetailnextHandler extends Handler {
    final JibingdetailnextActivity activity;

    JibingdetailnextHandler(
            JibingdetailnextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                if (message.obj != null) {
                    try {
                        // message.obj must hold the reply text as a String. Text that is not JSON,
                        // or a missing or non-numeric status, ends in the catch below, and no view
                        // is touched.
                        JSONObject json = new JSONObject((String) message.obj);
                        int status = json.getInt("status");
                        // Only a status above zero counts as success. Zero or a negative status
                        // skips the update without any message.
                        if (status > 0) {
                            if (!json.isNull("data")) {
                                JSONObject data = json.getJSONObject("data");
                                // contentType is compared with equals, so it must be non-null
                                // here. Any value other than "0" to "4" sets nothing.
                                if (activity.contentType.equals("0")) {
                                    activity.title1View.setText("简介");
                                    // Type 0's first section shows the "content" extra from the
                                    // intent that started the activity, not a field of the reply.
                                    activity.content1View.setText(activity.getIntent().getStringExtra("content"));
                                    activity.title2View.setText("原因");
                                    if (!data.isNull("cause")) {
                                        // Html.fromHtml turns the field's markup into styled text.
                                        // Because isNull guards each key, an absent or JSON-null
                                        // field keeps the view's previous text.
                                        activity.content2View.setText(Html.fromHtml(data.getString("cause")));
                                    }
                                    activity.title3View.setText("症状");
                                    if (!data.isNull("symptom")) {
                                        activity.content3View.setText(Html.fromHtml(data.getString("symptom")));
                                    }
                                } else if (activity.contentType.equals("1")) {
                                    // Type 1 maps guahao_dep, notice and type_dep onto the three
                                    // sections in that order.
                                    activity.title1View.setText("挂号科室");
                                    if (!data.isNull("guahao_dep")) {
                                        activity.content1View.setText(Html.fromHtml(data.getString("guahao_dep")));
                                    }
                                    activity.title2View.setText("注意事项");
                                    if (!data.isNull("notice")) {
                                        activity.content2View.setText(Html.fromHtml(data.getString("notice")));
                                    }
                                    activity.title3View.setText("特色专科");
                                    if (!data.isNull("type_dep")) {
                                        activity.content3View.setText(Html.fromHtml(data.getString("type_dep")));
                                    }
                                } else if (activity.contentType.equals("2")) {
                                    // Type 2 has a single section, diagnosis. Sections two and
                                    // three are hidden with GONE, which also removes the space
                                    // they take in the layout.
                                    activity.title1View.setText("诊断，鉴别");
                                    if (!data.isNull("diagnosis")) {
                                        activity.content1View.setText(Html.fromHtml(data.getString("diagnosis")));
                                    }
                                    activity.title2View.setVisibility(View.GONE);
                                    activity.content2View.setVisibility(View.GONE);
                                    activity.title3View.setVisibility(View.GONE);
                                    activity.content3View.setVisibility(View.GONE);
                                } else if (activity.contentType.equals("3")) {
                                    // Type 3 uses chinese_treat and modern_trad for the first two
                                    // sections, and only the third pair is hidden.
                                    activity.title1View.setText("中医治疗");
                                    if (!data.isNull("chinese_treat")) {
                                        activity.content1View.setText(Html.fromHtml(data.getString("chinese_treat")));
                                    }
                                    activity.title2View.setText("西医治疗");
                                    if (!data.isNull("modern_trad")) {
                                        activity.content2View.setText(Html.fromHtml(data.getString("modern_trad")));
                                    }
                                    activity.title3View.setVisibility(View.GONE);
                                    activity.content3View.setVisibility(View.GONE);
                                } else if (activity.contentType.equals("4")) {
                                    // Type 4 uses prevent and nurse, and again hides the third
                                    // pair.
                                    activity.title1View.setText("预防方案");
                                    if (!data.isNull("prevent")) {
                                        activity.content1View.setText(Html.fromHtml(data.getString("prevent")));
                                    }
                                    activity.title2View.setText("护理");
                                    if (!data.isNull("nurse")) {
                                        activity.content2View.setText(Html.fromHtml(data.getString("nurse")));
                                    }
                                    activity.title3View.setVisibility(View.GONE);
                                    activity.content3View.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure is only printed, and nothing is shown to the user.
                        e.printStackTrace();
                    }
                }
                break;
            // Any message code other than 0 is ignored.
            default:
                break;
        }
    }
}
