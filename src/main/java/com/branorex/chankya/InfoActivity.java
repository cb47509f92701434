/*
 * Shows an introduction screen with a toolbar and one block of fixed text. The toolbar title
 * depends on the language code from the shared ApplicationContextHolder. The toolbar background is
 * picked from the same holder's getNight value. The toolbar's Up arrow is routed to the normal
 * back action, so it closes the screen like the system back key.
 */
package com.branorex.chankya;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.example.util.ApplicationContextHolder;

/**
 * All setup happens in onCreate, so a language or theme change in the holder shows only when the
 * activity is created again.
 */
public class InfoActivity extends ActionBarActivity {

	/**
	 * Shared holder read for the language and theme codes; it is fetched when the field is
	 * initialised and again in onCreate.
	 */
	ApplicationContextHolder AppC = ApplicationContextHolder.getAppInstance();
	private TextView tvFontSize;
	private TextView textView7;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		// Language code 0 gives the Hindi title and 1 the English one; any other value, such as 2
		// or -1, falls through to the Gujarati title.
		int lang = AppC.getLanguage();
		if (lang == 0) {
			toolbar.setTitle("चाणक्य परिचय");
		} else if (lang == 1) {
			toolbar.setTitle("Inroduction");
		} else {
			toolbar.setTitle("પરિચય");
		}
		// The toolbar is set as the support action bar first, so the two Up settings below apply
		// to this toolbar.
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		AppC = ApplicationContextHolder.getAppInstance();	

		this.tvFontSize = ((TextView) findViewById(R.id.tv_viewFontSize));

		this.textView7 = ((TextView) findViewById(R.id.textView7));
		// The text is fixed and is not chosen by the language code, so it reads the same whatever
		// language is selected.
		this.textView7
				.setText("जन्म	अनुमानतः ईसापूर्व 375 पंजाब\nमृत्यु	अनुमानतः ईसापूर्व 225 पाटलिपुत्र\nनिवास:	पाटलिपुत्र\nअन्य नाम:	कौटिल्य, विष्णुगुप्त\nविद्यालय: 	तक्षशिला\nव्यवसाय:  चन्द्रगुप्त मौर्य के महामंत्री\n\nचाणक्य (अनुमानतः ईसापूर्व 375 - ईसापूर्व 225) चन्द्रगुप्त मौर्य के महामंत्री थे। वे 'कौटिल्य' नाम से भी विख्यात हैं। उन्होने नंदवंश का नाश करके चन्द्रगुप्त मौर्य को राजा बनाया। उनके द्वारा रचित अर्थशास्त्र राजनीति, अर्थनीति, कृषि, समाजनीति आदि का महान ग्रंन्थ है। अर्थशास्त्र मौर्यकालीन भारतीय समाज का दर्पण माना जाता है।\n\nमुद्राराक्षस के अनुसार इनका असली नाम 'विष्णुगुप्त' था। विष्णुपुराण, भागवत आदि पुराणों तथा कथासरित्सागर आदि संस्कृत ग्रंथों में तो चाणक्य का नाम आया ही है, बौद्ध ग्रंथो में भी इसकी कथा बराबर मिलती है। बुद्धघोष की बनाई हुई विनयपिटक की टीका तथा महानाम स्थविर रचित महावंश की टीका में चाणक्य का वृत्तांत दिया हुआ है। चाणक्य तक्षशिला (एक नगर जो रावलपिंडी के पास था) के निवासी थे। इनके जीवन की घटनाओं का विशेष संबंध मौर्य चंद्रगुप्त की राज्यप्राप्ति से है। ये उस समय के एक प्रसिद्ध विद्वान थे, इसमें कोई संदेह नहीं। कहते हैं कि चाणक्य राजसी ठाट-बाट से दूर एक छोटी सी कुटिया में रहते थे।\n\nचद्रगुप्त के साथ चाणक्य की मैत्री की कथा इस प्रकार है- पाटलिपुत्र के राजा नंद या महानंद के यहाँ कोई यज्ञ था। उसमें ये भी गए और भोजन के समय एक प्रधान आसन पर जा बैठे। महाराज नंद ने इनका काला रंग देख इन्हें आसन पर से उठवा दिया। इसपर क्रुद्ध होकर इन्होंने यह प्रतिज्ञा की कि जबतक मैं नंदों का नाश न कर लूँगा तबतक अपनी शिखा न बाँधूँगा। उन्हीं दिनों राजकुमार चंद्रगुप्त राज्य से निकाले गए थे। चद्रगुप्त ने चाणक्य से मेल किया और दोनों आदमियों ने मिलकर म्लेच्छ राजा पर्वतक की सेना लेकर पाटलिपुत्र पर चढ़ाई की और नंदों को युद्ध में परास्त करके मार डाला।\n\nनंदों के नाश के संबंध में कई प्रकार की कथाएँ हैं। कहीं लिखा है कि चाणक्य ने शकटार के यहाँ निर्माल्य भेजा जिसे छूते ही महानंद और उसके पुत्र मर गए। कहीं विषकन्या भेजने की कथा लिखी है। मुद्राराक्षस नाटक के देखेने से जाना जाता है कि नंदों का नाश करने पर भी महानंद के मंत्री राक्षस के कौशल और नीति के कारण चंद्रगुप्त को मगध का सिंहासन प्राप्त करने में बड़ी बड़ी कठिनाइयाँ पडीं। अंत में चाणक्य ने अपने नीतिबल से राक्षस को प्रसन्न किया और चंद्रगुप्त का मंत्री बनाया। बौद्ध ग्रंथो में भी इसी प्रकार की कथा है, केवल 'महानंद' के स्थान पर 'धननंद' है");
		
		// Theme codes 0 to 9 each map to one toolbar drawable, checked in order with 5 tested
		// last; any other value keeps the background from the layout.
		if(AppC.getNight()==0){
			toolbar.setBackgroundResource(R.drawable.theme_blueviolet);
		}else if(AppC.getNight()==1){
			toolbar.setBackgroundResource(R.drawable.theme_crimson);
		}else if(AppC.getNight()==2){
			toolbar.setBackgroundResource(R.drawable.theme_darkcyan);
		}else if(AppC.getNight()==3){
			toolbar.setBackgroundResource(R.drawable.theme_darkorchid);
		}else if(AppC.getNight()==4){
			toolbar.setBackgroundResource(R.drawable.theme_dodgerblue);
		}else if(AppC.getNight()==6){
			toolbar.setBackgroundResource(R.drawable.theme_indigo);
		}else if(AppC.getNight()==7){
			toolbar.setBackgroundResource(R.drawable.theme_mediumpurple);
		}else if(AppC.getNight()==8){
			toolbar.setBackgroundResource(R.drawable.theme_orangered);
		}else if(AppC.getNight()==9){
			toolbar.setBackgroundResource(R.drawable.theme_dimgray);
		}else if(AppC.getNight()==5){
			toolbar.setBackgroundResource(R.drawable.theme_forestgreen);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// rt stays true when the Up item is handled here; any other item returns the superclass
		// answer.
		boolean rt = true;
		switch (item.getItemId()) {
		// This is the Up arrow enabled in onCreate; it takes the same path as the back key.
		case android.R.id.home:
			onBackPressed();
			break;
		default:
			rt = super.onOptionsItemSelected(item);
			break;
		}
		return rt;
	}

	@Override
	public void onBackPressed() {
		// Delegates unchanged, so back finishes this activity and returns to the previous screen.
		super.onBackPressed();
	}
}
