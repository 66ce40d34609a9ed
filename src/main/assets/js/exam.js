// Reports horizontal swipes on the question to the app, with their speed in px/s, and shows the
// explanation once the question is answered.
(function () {
  var startX = 0, startY = 0, startTime = 0;

  window.externalInterface = {
    // answered is true when the answer was just saved, false when an answered question is shown again.
    answer: function (answered) {
      var explanations = document.getElementsByClassName('answer');
      for (var i = 0; i < explanations.length; i++) {
        explanations[i].className += ' shown';
        if (answered) {
          explanations[i].scrollIntoView();
        }
      }
    }
  };

  document.addEventListener('touchstart', function (e) {
    startX = e.touches[0].clientX;
    startY = e.touches[0].clientY;
    startTime = Date.now();
  });

  document.addEventListener('touchend', function (e) {
    var dx = e.changedTouches[0].clientX - startX;
    var dy = e.changedTouches[0].clientY - startY;
    var seconds = Math.max(Date.now() - startTime, 1) / 1000;
    if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > 50 && window.NativeInterface) {
      var velocity = Math.abs(dx) / seconds;
      if (dx < 0) {
        NativeInterface.swipeLeft(velocity);
      } else {
        NativeInterface.swipeRight(velocity);
      }
    }
  });
})();
