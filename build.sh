set -e
mvn -q test-compile
awk '/class [a-z]+ /{t=$5} /int /{sub(/;/,"");print "com.pritavo.books13499:" t "/" $4 " = " $6}' src/main/java/com/pritavo/books13499/R.java > target/ids.txt
aapt2 compile --dir res -o target/res.zip
m=~/.m2/repository
aapt2 link --manifest AndroidManifest.xml --stable-ids target/ids.txt -I $m/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar -o target/resources.ap_ target/res.zip
# Maven leaves the classes of the AAR androidx.test:monitor off the class path
unzip -qop $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar > target/monitor.jar
(cd target/test-classes && unzip -qo ../monitor.jar)
mvn test
