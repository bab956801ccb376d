package example;

import com.dalmeto.common.globalization.util.ResourceBundleHelper;
import com.ibm.common.globalization.util.ProjectNameMapper;

/**
 * Example caller: resolves three messages of its own bundle, example/ExampleMessages, in the
 * consumer locale named on the command line, e.g. "fr_CA Marie".
 */
public class MessagesExample {

	private static final String BUNDLE = "example.ExampleMessages";

	public static void main(String[] args) {

		String consumerLocale = args.length > 0 ? args[0] : "fr_CA";
		String name = args.length > 1 ? args[1] : "Marie";

		System.out.println(ResourceBundleHelper.resolve(BUNDLE, "EX001", consumerLocale, true));
		System.out.println(ResourceBundleHelper.resolve(BUNDLE, "EX002",
				new Object[] { name }, consumerLocale, true));
		System.out.println(ResourceBundleHelper.resolve(BUNDLE, ProjectNameMapper.PARTY,
				"EX003", consumerLocale, true));
	}
}
